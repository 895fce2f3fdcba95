/*
 * Robolectric test that InformationContentActivity shows the "title" extra in tv_atissue and loads
 * the "contents" URL into its WebView.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.http.HttpUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InformationContentActivityTest extends AppTestCase {

    @Test
    public void pageIsShownUnderItsTitle() {
        String url = HttpUrl.server("http://203.0.113.10:5000/") + "app/h5/banner/3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationContentActivity.class);
        intent.putExtra("contents", url);
        intent.putExtra("title", "设备租售详情");
        InformationContentActivity page = start(InformationContentActivity.class, intent);

        assertEquals("设备租售详情", ((TextView) page.findViewById(R.id.tv_atissue)).getText().toString());
        // The loaded URL is expected to be on server.baseUrl() with the same path, not on the host
        // passed to HttpUrl.server above.
        assertEquals(server.baseUrl() + "app/h5/banner/3",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
