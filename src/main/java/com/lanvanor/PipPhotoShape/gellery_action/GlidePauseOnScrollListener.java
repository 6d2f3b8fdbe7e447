package com.lanvanor.PipPhotoShape.gellery_action;

import unnamed.abh;
import unnamed.ae;

/**
 * Forwards the base class's pause and resume calls, passing the current activity.
 */
public class GlidePauseOnScrollListener extends ae
{
    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling)
    {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void pause()
    {
        abh.a(getActivity()).a((Object) getActivity());
    }


    @Override
    public void resume()
    {
       abh.a(getActivity()).b(getActivity());
    }
}
