package com.cyrirex.equipment.ui.mine;

import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDetailActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MineAnswerActivityTest extends MineTestCase {

    @Test
    public void answersITookPartInAreListedAndOpenTheirQuestion() throws Exception {
        newUser("13769000071", "老秦");
        String qid = ask("13769000071", "引风机轴承温度高");
        newMaintainer("13769000072", "小尤");
        answer("13769000072", qid, "检查冷却水和润滑油。");
        MineAnswerActivity mine = start(MineAnswerActivity.class);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        settleOn(mine, "引风机轴承温度高");
        settleOn(mine, "检查冷却水和润滑油。");

        list.performItemClick(row(list, 0), 0, 0);

        assertEquals(qid, started(ExpertsInquiryDetailActivity.class).getStringExtra("id"));
    }
}
