/*
 * Tests the article detail screen, opened with the extras the knowledge list sends: a page URL
 * made from a server base plus the item's path, the item's id and the item itself. Favouriting
 * toggles the icon as well as the server's collected flag and count. Sharing wraps the article
 * address in a chooser. A VIP-only article is covered, with an upgrade prompt, for a user who is
 * not a VIP. Article state is read back from the server with article(token, ...) after each tap.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.http.HttpUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RepositoryDetailActivityTest extends HomeTestCase {

    /** Opens the article as the knowledge list does. */
    private static RepositoryDetailActivity open(RepositoryBean item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepositoryDetailActivity.class);
        // The url extra is the base returned by HttpUrl.server joined with the item's relative
        // path.
        intent.putExtra("url", HttpUrl.server("http://203.0.113.10:5000/") + item.getUrl());
        intent.putExtra("id", item.getRid());
        intent.putExtra("item", item);
        return start(RepositoryDetailActivity.class, intent);
    }

    private static int favIcon(RepositoryDetailActivity detail) {
        Drawable icon = ((ImageView) detail.findViewById(R.id.iv_fav)).getDrawable();
        // A view with no drawable reads as 0, which matches no mipmap id, so the callers' polls
        // simply continue.
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void articleIsFavouritedAndUnfavourited() throws Exception {
        String token = logIn("13600000301");
        // The favourite count is read before opening so the later rise can be checked; for
        // example, 5 must become 6.
        int before = Integer.parseInt(article(token, "2", "3").getCollection());
        RepositoryDetailActivity detail = open(article(token, "2", "3"));
        assertEquals(R.mipmap.favorite, favIcon(detail));
        assertEquals(server.baseUrl() + "app/h5/repository/3",
                shadowOf((WebView) detail.findViewById(R.id.wv_detail)).getLastLoadedUrl());
        // For this article the VIP cover stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.fl_mark).getVisibility());

        click(detail, R.id.iv_fav);
        // The icon is polled rather than asserted at once, because it does not change immediately
        // on the click.
        waitUntil(() -> favIcon(detail) == R.mipmap.favorited);
        assertEquals("1", article(token, "2", "3").getCollected());
        assertEquals(String.valueOf(before + 1), article(token, "2", "3").getCollection());

        click(detail, R.id.iv_fav);
        waitUntil(() -> favIcon(detail) == R.mipmap.favorite);
        // Unfavouriting must clear the collected flag; the count is not checked on this path.
        assertEquals("0", article(token, "2", "3").getCollected());
    }

    @Test
    public void articleIsSharedWithItsAddress() throws Exception {
        String token = logIn("13600000303");
        RepositoryDetailActivity detail = open(article(token, "4", "7"));

        click(detail, R.id.iv_search);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so subject and text are read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("变压器油色谱分析与故障判断", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the shared text is fixed; any wording before the article address is
        // allowed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "app/h5/repository/7"));
    }

    @Test
    public void vipArticleIsCoveredForNonVipWhoCanOpenVip() throws Exception {
        String token = logIn("13600000302");
        RepositoryDetailActivity detail = open(article(token, "1", "2"));

        // For a user who is not a VIP, both the cover and the bottom bar are shown, and the open
        // button leads to the membership screen.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_mark).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        click(detail, R.id.tv_open);
        assertEquals(OpenVipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
