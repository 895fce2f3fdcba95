/*
 * Tests the home tab that MainActivity shows as fragment "tab0". openHome logs in, builds
 * MainActivity and blocks until the article list has rows. It stores the controller so the @After
 * method can tear the activity down. The first test fetches the same feed straight from
 * app/home/all and compares counts, banner, notices, articles and experts with what the views
 * show. It then collects an article on the server and waits for the reload a HomeCollected event
 * triggers. The second test clicks each entry point and checks the intent it starts.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.CusConvenientBanner;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.bean.eventbus.HomeCollected;
import com.cyrirex.equipment.ui.home.HomeTestCase;
import com.cyrirex.equipment.ui.home.RepositoryDetailActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstFragmentTest extends HomeTestCase {
    /**
     * Null until openHome builds the activity, so a test that fails earlier skips the teardown.
     */
    private ActivityController<MainActivity> main;

    /** Opens the app on its home tab, as a logged-in user does. */
    private FirstFragment openHome(String phone) throws Exception {
        logIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        FirstFragment home = (FirstFragment) main.get().getSupportFragmentManager().findFragmentByTag("tab0");
        ListView articles = home.getView().findViewById(R.id.lv_repository);
        // The list is filled from a server reply that arrives later, so the test polls instead of
        // asserting at once.
        waitUntil(() -> articles.getAdapter() != null && articles.getAdapter().getCount() > 0);
        return home;
    }

    @After
    public void leaveHome() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedShowsWhatTheServerHoldsAndReloadsWhenAFavouriteChanges() throws Exception {
        FirstFragment home = openHome("13600000701");
        View root = home.getView();
        // Fetches the feed with an empty user_token to get the reference data. The casts over the
        // parsed JSON are unchecked, hence the annotation on the method.
        Map<String, Object> feed = (Map<String, Object>) post("app/home/all", "user_token", "").get("data");
        Map<String, String> counts = (Map<String, String>) feed.get("inquiry");

        // Counts come back from the JSON as strings and are compared with the view text as
        // strings.
        assertEquals(counts.get("unfinish"), ((TextView) root.findViewById(R.id.tv_atissue)).getText().toString());
        assertEquals(counts.get("finish"), ((TextView) root.findViewById(R.id.tv_resolved)).getText().toString());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_reddot).getVisibility());
        // The expected 3 banner pages, 3 notices, 5 articles and the titles are the server's fixed
        // data.
        assertEquals(3, ((CusConvenientBanner) root.findViewById(R.id.convenientBanner)).getViewPager().getAdapter().getCount());
        ViewGroup notices = root.findViewById(R.id.public_notice_view);
        assertEquals(3, notices.getChildCount());
        assertEquals("专家在线答疑：汽轮机振动异常的排查思路", ((TextView) notices.getChildAt(0)).getText().toString());
        ListView articles = root.findViewById(R.id.lv_repository);
        assertEquals(5, articles.getAdapter().getCount());
        RepositoryBean first = (RepositoryBean) articles.getItemAtPosition(0);
        assertEquals("汽轮机振动超标的常见原因与处理", first.getTitle());
        GridView experts = root.findViewById(R.id.grid);
        int expertCount = ((List<Object>) feed.get("expert")).size();
        assertTrue(expertCount > 0);
        assertEquals(expertCount, experts.getAdapter().getCount());

        // The collection count is held as a string. For example, "12" is parsed to 12, and the
        // wait below then expects "13".
        int before = Integer.parseInt(first.getCollection());
        // Collects the article directly on the server with the logged-in user's token. The
        // HomeCollected event is then what makes the fragment load the new count.
        post("app/home/collect", "user_token", com.cyrirex.equipment.utils.GlobalParams.getuser_token(), "id", first.getRid());
        EventBus.getDefault().post(new HomeCollected(true));
        waitUntil(() -> String.valueOf(before + 1).equals(((RepositoryBean) articles.getItemAtPosition(0)).getCollection()));
    }

    @Test
    public void bannerArticleExpertAndMoreExpertsOpen() throws Exception {
        FirstFragment home = openHome("13600000702");
        View root = home.getView();

        ViewPager pages = ((CusConvenientBanner) root.findViewById(R.id.convenientBanner)).getViewPager();
        // Under Robolectric the ViewPager has no size until it is measured and laid out, and until
        // then it has no page children to click.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.getChildAt(0).performClick();
        Intent banner = nextStarted();
        assertEquals(WebViewActivity.class.getName(), banner.getComponent().getClassName());

        ListView articles = root.findViewById(R.id.lv_repository);
        // A null view with position 0 and id 0 is enough to run the list's item click listener for
        // the first row.
        articles.performItemClick(null, 0, 0);
        Intent article = nextStarted();
        assertEquals(RepositoryDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));
        // The article intent carries the article's rid "1", and a url ending in
        // app/h5/repository/1.
        assertTrue(article.getStringExtra("url").endsWith("app/h5/repository/1"));

        GridView experts = root.findViewById(R.id.grid);
        experts.performItemClick(null, 0, 0);
        Intent expert = nextStarted();
        assertEquals(ExpertsDetailActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals(((ExpertBean) experts.getItemAtPosition(0)).getUid(), expert.getStringExtra("uid"));

        // More-experts starts MainActivity with pos 1, the consult tab.
        root.findViewById(R.id.iv_more_expert).performClick();
        Intent more = nextStarted();
        assertEquals(MainActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("pos", 0));
        // After the looper runs, the running MainActivity's "tab1" fragment must show an
        // ExpertadviceFragment child that is not hidden.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment consult = main.get().getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(consult.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ExpertadviceFragment && !f.isHidden()));
    }
}
