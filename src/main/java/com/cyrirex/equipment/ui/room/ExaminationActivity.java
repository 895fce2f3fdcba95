/*
 * Runs a timed exam made of several questions. loadData fetches the paper's questions and builds
 * the pager adapter. When the first question's state is "3", it also starts a once-per-second
 * Handler countdown from twenty minutes that is shown in the toolbar. Each answer the adapter
 * reports updates a per-question correctness array and the running percentage, and the next button
 * advances only after the current page has an answer. Submitting from the last page, from the menu
 * or when the countdown reaches zero ends in startResult, which stops the timer and passes the
 * score, paper id and elapsed seconds to ExamResultActivity.
 */
package com.cyrirex.equipment.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.ExamPagerAdaper;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.ExamItem;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.widget.NoScrollViewPager;

import java.util.List;

public class ExaminationActivity extends BaseActivity {


    @Bind(R.id.view_pager)
    NoScrollViewPager viewPager;
    @Bind(R.id.tv_current)
    TextView tvCurrent;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    private ExamPagerAdaper adaper;
    /**
     * Questions of the paper; null until the request succeeds, which onClick and the menu check
     * for.
     */
    private List<ExamItem> mList;

    private String id;
    /**
     * Seconds left, 1200 at start and decremented once per tick.
     */
    private int remainingTime = 20 * 60;
    /**
     * Fixed total of 1200 seconds; elapsed time is totalTime minus remainingTime.
     */
    private int totalTime = 20 * 60;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The title shows the value before it is decremented, so the first tick shows the
                // full 1200 seconds and the submit branch runs on the tick after the value reaches
                // 0.
                if (remainingTime > 0) {
                    setToolbarTitle("正在考试(" + MyTimeUtils.getExamTime(remainingTime) + ")");
                    remainingTime -= 1;
                    // Each tick schedules the next one, so removing message 1 stops the whole
                    // chain.
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    Log.e("-----------", "" + remainingTime);
                } else {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "时间已到，考卷即将提交");
                    startResult();
                }
            }
        }
    };

    /**
     * True once an answer has been picked on the current page, and cleared when the pager moves
     * forward.
     */
    private boolean isFinish = false;
    /**
     * Percentage of questions answered correctly, from 0 to 100, recomputed on each selection.
     */
    private int total = 0;
    private boolean[] corrects;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        id = getIntent().getStringExtra("id");
        getToolbar().setNavigationIcon(R.mipmap.back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leave();
            }
        });
    }

    @Override
    public void loadData() {
        new RxHttp<BaseResult<BaseBean<ExamItem>>>().send(ApiManager.getService().getTestInfo(GlobalParams.getToken(mActivity), id),
                new Response<BaseResult<BaseBean<ExamItem>>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BaseBean<ExamItem>> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            mList = bean.data.getList();
                            // An empty paper closes the screen before the adapter or the timer is
                            // set up.
                            if (mList == null || mList.size() == 0) {
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "当前考卷没有试题");
                                finish();
                                return;
                            }
                            setAdaper();
                            tvCurrent.setText("1");
                            tvTotal.setText("" + mList.size());
                            // Without state "3" no countdown runs, so remainingTime stays at 1200
                            // and the elapsed time passed on is 0.
                            if (mList.get(0).getStates().equals("3")) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                setToolbarTitle("正在考试");
                            }
                        } else if (bean.code != 412) {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    private void setAdaper() {
        corrects = new boolean[mList.size()];
        adaper = new ExamPagerAdaper(mList, this, new ExamPagerAdaper.OnSelectItemListener() {
            @Override
            public void onselect(int item, int score) {
                isFinish = true;
                // item is 1-based, so question 1 writes corrects[0]; picking another answer later
                // overwrites the same entry.
                corrects[item - 1] = score > 0;
                int right = 0;
                for (boolean correct : corrects) {
                    right += correct ? 1 : 0;
                }
                // Integer division rounds down: 3 right out of 7 gives 300 / 7 = 42.
                total = right * 100 / mList.size();
            }
        });
        viewPager.setAdapter(adaper);
    }

    @Override
    protected boolean isCanBack() {
        return false;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        if (mList != null) {
            int position = viewPager.getCurrentItem();
            // On the last page, an answered question opens the submit confirmation instead of
            // advancing.
            if (position == mList.size() - 1) {
                if (!isFinish) {
                    ToastCommom.createToastConfig().ToastShow(this, "您没有选择答案");
                } else {
                    commit();
                }
            } else {
                if (!isFinish) {
                    ToastCommom.createToastConfig().ToastShow(this, "您没有选择答案");
                } else {
                    isFinish = false;
                    // The pager index is 0-based and the label is 1-based, so moving from index 0
                    // to index 1 shows 2.
                    tvCurrent.setText("" + (viewPager.getCurrentItem() + 2));
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commit) {
            if (mList == null) {
                return true;
            }
            // Only an answered last page counts as complete; in any other state the user is asked
            // to confirm first.
            if (viewPager.getCurrentItem() == mList.size() - 1 && isFinish) {
                commit();
            } else {
                PopupUtils.showView(ExaminationActivity.this, getWindow(), llParent, R.mipmap.examing_no_complete,
                        "试卷还没做完，确定要交卷吗？", "答题过程中若中断答题或退出\n考卷将不做保存，切本次考试作废"
                        , "继续答题", "我确定要交卷", new PopupUtils.OnTipClickListener() {
                    @Override
                    public void onSure() {
                    }

                    @Override
                    public void onCancel() {
                        // In this dialog the cancel callback is the one that submits, while onSure
                        // leaves the exam running.
                        startResult();
                    }
                });
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void commit() {
        PopupUtils.showView(ExaminationActivity.this, getWindow(), llParent, R.mipmap.examing_complete,
                "试卷已做完，现在交卷吗？", "恭喜您！考卷中所有题目均以做完\n赶快交卷、查看成绩吧"
                , "立即交卷", "暂不交卷", new PopupUtils.OnTipClickListener() {
            @Override
            public void onSure() {
                // Submission waits for this confirmation; onCancel keeps the exam open.
                startResult();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void startResult() {
        // Stops the countdown so that no later tick calls startResult again after this screen
        // finishes.
        mHandler.removeMessages(1);
        intent = new Intent(this, ExamResultActivity.class);
        // No "type" extra is added, so ExamResultActivity treats this as a new result and submits
        // it.
        intent.putExtra(ExamResultActivity.SCORE, total);
        intent.putExtra(ExamResultActivity.ID, id);
        // Elapsed seconds: after five minutes of countdown this is 1200 - 900 = 300.
        intent.putExtra(ExamResultActivity.TIME, totalTime - remainingTime);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the leave confirmation and super is skipped, so the activity's default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    private void leave() {
        PopupUtils.showView(ExaminationActivity.this, getWindow(), llParent, R.mipmap.examing_no_complete,
                "试卷还没做完，确定要离开吗？", "答题过程中若中断答题或退出\n考卷将不做保存，切本次考试作废"
                , "继续答题", "我确定要离开", new PopupUtils.OnTipClickListener() {
            @Override
            public void onSure() {
            }

            @Override
            public void onCancel() {
                // Leaving discards the exam: the countdown is stopped and nothing is submitted.
                mHandler.removeMessages(1);
                finish();

            }
        });
    }
}
