// Stand-in for the colour picker dialog library: a DialogFragment with a palette of swatches and
// hue/brightness bars (no alpha bar); OK hands the chosen colour to the host activity's OnColorSelectedListener.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends DialogFragment {
    public interface OnColorSelectedListener {
        void onColorSelected(int dialogId, int color);

        void onDialogDismissed(int dialogId);
    }

    static final int[] PALETTE = {Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY};

    int color;
    View preview;

    /**
     * showAlpha is ignored here: it is never put into the arguments or read, so no alpha bar
     * appears even when it is true, whereas the library's dialog adds one.
     */
    public static ColorPickerDialog newInstance(int dialogId, String title, String okText, int initialColor, boolean showAlpha) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("id", dialogId);
        args.putString("title", title);
        args.putString("ok", okText);
        args.putInt("color", initialColor);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        color = args.getInt("color");
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        preview = new View(getActivity());
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        GridLayout swatches = new GridLayout(getActivity());
        swatches.setColumnCount(5);
        for (final int c : PALETTE) {
            View swatch = new View(getActivity());
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> setColor(c));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = 96;
            lp.height = 96;
            lp.setMargins(6, 6, 6, 6);
            swatches.addView(swatch, lp);
        }
        content.addView(swatches);
        final SeekBar hue = new SeekBar(getActivity());
        final SeekBar value = new SeekBar(getActivity());
        hue.setMax(360);
        value.setMax(100);
        value.setProgress(100);
        SeekBar.OnSeekBarChangeListener slide = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) setColor(Color.HSVToColor(new float[]{hue.getProgress(), 1f, value.getProgress() / 100f}));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        hue.setOnSeekBarChangeListener(slide);
        value.setOnSeekBarChangeListener(slide);
        content.addView(hue);
        content.addView(value);
        setColor(color);
        String ok = args.getString("ok");
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title") != null ? args.getString("title") : "Choose a colour")
                .setView(content)
                .setPositiveButton(ok != null ? ok : "OK", (d, which) -> {
                    if (getActivity() instanceof OnColorSelectedListener) {
                        ((OnColorSelectedListener) getActivity()).onColorSelected(args.getInt("id"), color);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    void setColor(int c) {
        color = c;
        preview.setBackgroundColor(c);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof OnColorSelectedListener) {
            ((OnColorSelectedListener) getActivity()).onDialogDismissed(getArguments().getInt("id"));
        }
    }
}
