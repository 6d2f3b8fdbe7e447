/*
 * Pauses and resumes Picasso requests tagged with the current activity as the gallery list scrolls
 * or flings, following the two constructor flags.
 */
package com.lanvanor.PipPhotoShape.gellery_action;

import com.squareup.picasso.Picasso;
import unnamed.PauseOnScrollListener;

public class GlidePauseOnScrollListener extends PauseOnScrollListener
{
    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling)
    {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void pause()
    {
        // Only Picasso requests tagged with this activity are held; the Glide loads above are not
        // affected.
        Picasso.with(getActivity()).pauseTag(getActivity());
    }


    @Override
    public void resume()
    {
       Picasso.with(getActivity()).resumeTag(getActivity());
    }
}
