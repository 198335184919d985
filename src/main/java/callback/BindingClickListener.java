package callback;

import android.view.View;

/**
 * Click listener of the bindings: forwards a click to its binding together with the source id
 * the binding gave it, so one handler can serve several views.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void handleClick(int sourceId, View callbackArg_0);
    }
}
