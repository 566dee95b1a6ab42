/*
 * Binds the dialog's tips text and its cancel and commit buttons from a view tree. Both buttons
 * get their own debounced listener, and both listeners call the single onViewClicked, which tells
 * them apart by the view it receives. unbind nulls the fields and detaches both listeners, and it
 * works only once per binding.
 */
package com.renrora.logisticsdriver.activity.order.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class TipsDialog2_ViewBinding implements Unbinder {
    private TipsDialog2 target;

    /**
     * The clickable views are held here as well as in the dialog, so unbind can still reach them
     * after the dialog's fields are nulled.
     */
    private View cancelTvView;

    private View commitTvView;

    @UiThread
    public TipsDialog2_ViewBinding(final TipsDialog2 target, View source) {
        this.target = target;

        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        View view;
        // Both buttons route their clicks to onViewClicked, as its @OnClick names them.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        // DebouncingOnClickListener drops further clicks until a re-enable posted to the main
        // thread runs, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TipsDialog2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tipsTv = null;
        target.cancelTv = null;
        target.commitTv = null;

        // Each anonymous listener captures target, so a listener left on a view that outlives the
        // dialog would keep the dialog reachable.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
    }
}
