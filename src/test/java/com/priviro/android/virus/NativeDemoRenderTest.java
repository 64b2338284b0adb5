/*
 * Tests the native renderer on its own, with no activity. JUnit builds a new instance for each
 * test method, so each test gets a fresh renderer and a fresh view from it. A self-rendered ad
 * must fill the four texts and list its images, title, description and button as click views. An
 * express ad rendered into the same view must hide those parts and leave the vendor's media view
 * alone in the content area, with no click views.
 */
package com.priviro.android.virus;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.priviro.android.virus.activity.NativeDemoRender;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class NativeDemoRenderTest extends AdTestSupport {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NativeDemoRender render = new NativeDemoRender(context);
    /**
     * Network firm ID 0 is passed; the tests rely on the view it gives containing every ID they
     * look up.
     */
    private final View view = render.createView(context, 0);

    private View find(int id) {
        return view.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void aSelfRenderedAdFillsItsTextsAndListsItsClickViewsWithTheMainImageForTheMissingMediaView() {
        render.renderAdView(view, ad("Self-rendered"));
        assertEquals(Arrays.asList("Self-rendered", "Self-rendered text", "Install", "Stand-in network"), Arrays.asList(
                text(R.id.native_ad_title), text(R.id.native_ad_desc), text(R.id.native_ad_install_btn), text(R.id.native_ad_from)));
        // List equality checks order too: the icon area's child, the content area's child, then
        // title, description and button. The source text is not a click view. The ad has no media
        // view, so the content area holds the main image instead.
        assertEquals(Arrays.asList(((ViewGroup) find(R.id.native_ad_image)).getChildAt(0),
                ((ViewGroup) find(R.id.native_ad_content_image_area)).getChildAt(0),
                find(R.id.native_ad_title), find(R.id.native_ad_desc), find(R.id.native_ad_install_btn)), render.getClickView());
    }

    @Test
    public void anExpressAdAfterASelfRenderedOneShowsOnlyTheVendorsView() {
        // A self-rendered pass comes first so that the express render must undo what it left
        // visible and clear its click views.
        render.renderAdView(view, ad("Self-rendered"));
        CustomNativeAd express = new CustomNativeAd();
        express.adMediaView = new View(context);
        express.nativeExpress = true;
        render.renderAdView(view, express);
        for (int id : new int[]{R.id.native_ad_title, R.id.native_ad_desc, R.id.native_ad_install_btn, R.id.native_ad_logo, R.id.native_ad_image}) {
            assertEquals(View.GONE, find(id).getVisibility());
        }
        ViewGroup media = (ViewGroup) find(R.id.native_ad_content_image_area);
        // Exactly one child: the main image from the earlier render must be gone.
        assertEquals(1, media.getChildCount());
        assertSame(express.adMediaView, media.getChildAt(0));
        assertTrue(render.getClickView().isEmpty());
    }
}
