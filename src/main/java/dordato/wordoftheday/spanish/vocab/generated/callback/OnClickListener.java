package dordato.wordoftheday.spanish.vocab.generated.callback;

import android.view.View;

/**
 * Relays a click to the binding with the source id given at construction, so one binding can tell
 * its clickable views apart.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Both the source id and the clicked view are passed on; the id tells the binding which
        // view's handler to run.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
