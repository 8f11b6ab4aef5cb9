/*
 * Keeps the bar in step with PlayerManager's current radio. It reads that radio on attach, then
 * follows EventRadio posts on the bus until it is detached. setRadio is the only place that
 * updates the name, the button and the visibility, so a null radio hides the whole bar.
 */
package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linitix.toolkit.utils.ConverterUtils;
import com.squareup.otto.Subscribe;
import com.vallavel.app.R;
import com.vallavel.app.bus.EventRadio;
import com.vallavel.app.gui.activities.PlayerActivityIntentBuilder;
import com.vallavel.app.managers.PlayerManager;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.domain.Radio;

/**
 * Bar with the current radio and its play button, hidden while there is none; a tap opens the
 * player screen.
 */
public class PlayerBarView extends LinearLayout implements View.OnClickListener {

    private final TextView mNameTextView;
    private final PlayerButtonView mPlayerButtonView;
    private Radio mRadio;

    public PlayerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.rad_pal_brand_blue);
        int padding = ConverterUtils.dp2px(context, 8);
        setPadding(padding, 0, padding, 0);
        mNameTextView = new TextView(context);
        mNameTextView.setTextColor(Color.WHITE);
        // A width of 0 with weight 1 lets the name take all the space the play button leaves.
        addView(mNameTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mPlayerButtonView = new PlayerButtonView(context, null);
        addView(mPlayerButtonView);
        setOnClickListener(this);
        // Hidden until onAttachedToWindow supplies a current radio.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reading the current radio before registering catches a radio chosen while the bar was
        // detached.
        setRadio(PlayerManager.getInstance().getCurrentRadio());
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        BusProvider.getBus().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onEventRadio(EventRadio event) {
        setRadio(event.getCurrentRadio());
    }

    private void setRadio(Radio radio) {
        mRadio = radio;
        // On null, the old name and the button's radio stay set but unseen, and mRadio becomes
        // null.
        setVisibility(radio == null ? GONE : VISIBLE);
        if (radio != null) {
            mNameTextView.setText(radio.getName());
            mPlayerButtonView.setRadio(radio);
        }
    }

    @Override
    public void onClick(View view) {
        // A GONE view receives no clicks, so this runs only while mRadio is non-null.
        getContext().startActivity(new PlayerActivityIntentBuilder(mRadio).build(getContext()));
    }
}
