/*
 * Turns raw touches on a RecyclerView into row taps and long presses. Every event the RecyclerView
 * offers to onInterceptTouchEvent is fed to one GestureDetector; a completed single tap is
 * reported from there as onItemClick, while a long press is reported from the detector's own
 * callback as onLongItemClick. Both find the row under the touch point and pass its view and
 * adapter position.
 */
package cyratix.citybridge.com.gcctbc.Utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and long presses on RecyclerView rows with the row view and its adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes mGestureDetector.onTouchEvent answer true for
                // the finger-up of a single tap.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A press on a gap or padding finds no row, and then nothing is reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    mListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        // The gesture detector sees every event and answers true when a tap ends (finger up).
        boolean isTap = mGestureDetector.onTouchEvent(e);
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (isTap && childView != null && mListener != null) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) for a row whose
            // adapter position is not yet known, so listeners may see -1.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            // Returning true makes the RecyclerView take over the gesture, so the row's own views
            // get a cancel instead of the finger-up.
            return true;
        }
        // Down and move events pass on untouched, so scrolling and the rows' own touch handling
        // keep working.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
