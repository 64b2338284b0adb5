/*
 * Renders a native ad into one layout that is inflated once and reused. createView hands out that
 * layout, detached from any old parent. renderAdView first clears every field, then fills in
 * either the network's express view alone, or the title, description, call-to-action, icon, choice
 * logo and media. For self-rendered ads it collects the views meant to take clicks in mClickView,
 * which NativeAdActivity passes to prepare. The list is cleared at the start of each render, so it
 * only reflects the latest ad.
 */
package com.priviro.android.virus.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.priviro.android.virus.R;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
    Context mContext;
    View mDevelopView;
    int mNetworkType;
    /**
     * Rebuilt on every render, and left empty when the ad is an express ad.
     */
    List<View> mClickView = new ArrayList<>();

    public NativeDemoRender(Context context) {
        this.mContext = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // Inflated only once, so every later ad reuses the same views. That is why renderAdView
        // must clear whatever the previous ad set.
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);

        }
        mNetworkType = networkFirmId;
        // Detached so the caller can add it to a new parent, because addView rejects a child that
        // already has one.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        mClickView.clear();
        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView textView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView advertisingFromView = view.findViewById(R.id.native_ad_from);
        FrameLayout mediaView = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconView = view.findViewById(R.id.native_ad_image);
        ATNativeImageView logoView = view.findViewById(R.id.native_ad_logo);
        //先把所有内容置空
        titleView.setText("");
        textView.setText("");
        ctaView.setText("");
        advertisingFromView.setText("");
        mediaView.removeAllViews();
        iconView.removeAllViews();
        logoView.setImageDrawable(null);
        // Fetched before the branch, for both ad kinds. The width passed is mediaView's current
        // laid-out width, which is 0 if the view has not been measured yet.
        View adMediaView = customNativeAd.getAdMediaView(mediaView, mediaView.getWidth());
        //判断是否是模板广告，模板广告只展示厂商返回的View
        if (customNativeAd.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            // Detached first because addView rejects a child that already has a parent. Express
            // ads keep their own height through wrap_content.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mediaView.addView(adMediaView, layoutParams);
        } else {
            titleView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            ctaView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            View adIconView = customNativeAd.getAdIconView();
            ATNativeImageView iconImageView = new ATNativeImageView(mContext);
            // Without a network icon view, a new image view loads the icon URL and becomes
            // clickable. A network-supplied icon view is added but not put in the click list.
            if (adIconView == null) {
                iconView.addView(iconImageView);
                iconImageView.setImage(customNativeAd.getIconImageUrl());
                mClickView.add(iconImageView);
            } else {
                iconView.addView(adIconView);
            }
            //有厂商logo时设置logo
            if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) {
                logoView.setImage(customNativeAd.getAdChoiceIconUrl());
            }
            //有媒体View就进行渲染
            if (adMediaView != null) {
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mediaView.addView(adMediaView, layoutParams);
            } else {//没有就用主图替代
                ATNativeImageView mainImageView = new ATNativeImageView(mContext);
                mainImageView.setImage(customNativeAd.getMainImageUrl());
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mainImageView.setLayoutParams(layoutParams);
                mediaView.addView(mainImageView, layoutParams);
                mClickView.add(mainImageView);
            }
            titleView.setText(customNativeAd.getTitle());
            textView.setText(customNativeAd.getDescriptionText());
            ctaView.setText(customNativeAd.getCallToActionText());
            // The source label is shown only when the ad supplies non-empty text; otherwise the
            // view is hidden rather than left showing empty text.
            if (!TextUtils.isEmpty(customNativeAd.getAdFrom())) {
                advertisingFromView.setText(customNativeAd.getAdFrom());
                advertisingFromView.setVisibility(View.VISIBLE);
            } else {
                advertisingFromView.setVisibility(View.GONE);
            }
            // Title, description and call-to-action always join the click list on this path, after
            // any icon or main image added above.
            mClickView.add(titleView);
            mClickView.add(textView);
            mClickView.add(ctaView);

        }

    }

    //可点击的View，模板广告时为空
    public List<View> getClickView() {
        return mClickView;
    }
}
