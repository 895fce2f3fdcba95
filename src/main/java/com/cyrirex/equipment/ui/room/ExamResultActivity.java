/*
 * Shows the outcome of an exam paper in one of two modes chosen by the "type" extra. With type
 * equal to EXAMED it fetches a stored result through myPaperInfo and fills score, rank, percent
 * and time from the server. With any other type it first shows the score and elapsed time handed
 * over in the Intent, then submits them through commitResult and fills only rank and percent from
 * the reply. initView reads every extra before loadData picks the request.
 */
package com.cyrirex.equipment.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.ExamBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;

public class ExamResultActivity extends BaseActivity {

    /**
     * Mode value for an already taken paper, compared with the "type" extra.
     */
    public static int EXAMED = 1;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_time)
    TextView tv_time;
    private int type;
    /**
     * Percentage score from the SCORE extra; it is read only in submit mode.
     */
    private int scroe;
    /**
     * Elapsed exam seconds from the TIME extra, 0 when the extra is absent.
     */
    private int time;
    private String id;

    public static final String SCORE = "need_score";
    public static final String ID = "need_id";
    public static final String TIME = "need_time";

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("考试结果");
        time = getIntent().getIntExtra(TIME, 0);
        Log.e("time=", "" + time);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra(ID);
        // ExaminationActivity never puts "type", so its results arrive here as 0 and take this
        // branch.
        if (type != EXAMED) {
            scroe = getIntent().getIntExtra(SCORE, 0);
            tvScore.setText("" + scroe);
            // The same formatted string is sent to the server in commit, so what is shown and what
            // is submitted match.
            tv_time.setText(MyTimeUtils.getExamTime(time));
        }
    }

    @Override
    public void loadData() {

        if (type == EXAMED) {
            look();
        } else {
            commit();
        }
    }

    private void look() {
        new RxHttp<BaseResult<ExamBean>>().send(ApiManager.getService().myPaperInfo(GlobalParams.getToken(mActivity), id),
                new Response<BaseResult<ExamBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<ExamBean> bean) {
                        super.onNext(bean);
                        // On failure only the server's desc is shown, and the text views keep
                        // their previous content.
                        if (bean.code == 200) {
                            ExamBean be = bean.data;
                            tvScore.setText("" + be.result);
                            tvRate.setText("" + be.rank);
                            tvPercent.setText(be.percent + "%");
                            tv_time.setText(be.time);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });

    }

    private void commit() {
        // The score goes as a decimal string and the time as MyTimeUtils' formatted text, not as
        // raw seconds.
        new RxHttp<BaseResult<ExamBean>>().send(ApiManager.getService().commitResult(GlobalParams.getToken(mActivity), id, "" + scroe
                , MyTimeUtils.getExamTime(time)),
                new Response<BaseResult<ExamBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<ExamBean> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            ExamBean be = bean.data;
                            tvRate.setText("" + be.rank);
                            tvPercent.setText(be.percent + "%");
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_consult)
    public void onClick() {
        // The result screen is not finished here, so it stays on the back stack behind
        // MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos", 1);
        startActivity(intent);
    }

    /**
     * Entry point for view mode: no SCORE or TIME extras are set, so a type other than EXAMED
     * would submit a score of 0 and a time of 0.
     */
    public static void launch(Activity from, int type, String id) {
        Intent intent = new Intent(from, ExamResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(ID, id);
        from.startActivity(intent);
    }
}
