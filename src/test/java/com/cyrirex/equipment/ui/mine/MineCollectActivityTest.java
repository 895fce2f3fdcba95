package com.cyrirex.equipment.ui.mine;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.fragment.mine.QuestionFragment;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

public class MineCollectActivityTest extends MineTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void myCollectedQuestionsKnowledgeAndLessonsAndRemovingAQuestion() throws Exception {
        String token = newUser("13769000111", "老严");
        post("app/inquiry/collect", "id", ask("13769000111", "一次风机喘振"), "user_token", token);
        post("app/home/collect", "id", "6", "user_token", token);
        post("app/lession/collect", "id", "4", "user_token", token);
        MineCollectActivity collect = start(MineCollectActivity.class);
        ViewPager pager = (ViewPager) collect.findViewById(R.id.view_pager);

        settleOn(collect, "一次风机喘振");
        QuestionFragment questions = null;
        for (Object f : collect.getSupportFragmentManager().getFragments()) {
            questions = f instanceof QuestionFragment ? (QuestionFragment) f : questions;
        }
        ListView list = ((PullToRefreshListView) questions.getView().findViewById(R.id.listview)).getRefreshableView();
        row(list, 0).findViewById(R.id.tv_attention).performClick();

        settle(() -> list.getAdapter().getCount() == 0);
        List<Object> left = (List<Object>) ((Map<String, Object>) post("app/my/collect_inquiry", "user_token",
                loginAs("13769000111")).get("data")).get("list");
        assertTrue(left.isEmpty());
        pager.setCurrentItem(1);
        settleOn(collect, "锅炉低负荷调峰时氮氧化物控制");
        pager.setCurrentItem(2);
        settleOn(collect, "观看回放");
    }
}
