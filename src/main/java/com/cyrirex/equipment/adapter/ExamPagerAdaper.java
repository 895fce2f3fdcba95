/*
 * Shows an exam as a ViewPager with one page per ExamItem, each a four-option question (A to D).
 * Pages are inflated fresh on each instantiateItem call. The option texts are filled in, and the
 * text of the correct option is stored in the item's tvCorrect, found from the letter returned by
 * getQuestion_true. Tapping an option row checks its radio button and colours it blue or red. It
 * then reports the question number and a score through OnSelectItemListener, and calls
 * seleteCorrect or seleteError to disable the other rows and set the feedback panel. destroyItem
 * removes the same view that instantiateItem added to the container.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.ExamItem;

import java.util.List;

public class ExamPagerAdaper extends PagerAdapter {
    /**
     * The question list. Its size is also the divisor for the per-question score, e.g. 4 questions
     * give 100 / 4 = 25 points for each correct tap.
     */
    private List<ExamItem> mList;
    private Context context;
    /**
     * Gets one onselect call per tap on an enabled option row.
     */
    private OnSelectItemListener listener;

    public ExamPagerAdaper(List<ExamItem> mList, Context context, OnSelectItemListener listener) {
        this.mList = mList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of calling size()
        // on null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated with no parent and is attached by hand to the container before
        // returning.
        View view = View.inflate(context, R.layout.item_exam_pager, null);
        TextView examTitle = (TextView) view.findViewById(R.id.exam_title);
        final TextView tvA = (TextView) view.findViewById(R.id.tv_a);
        final TextView tvB = (TextView) view.findViewById(R.id.tv_b);
        final TextView tvC = (TextView) view.findViewById(R.id.tv_c);
        final TextView tvD = (TextView) view.findViewById(R.id.tv_d);
        final LinearLayout lla = (LinearLayout) view.findViewById(R.id.lla);
        final LinearLayout llb = (LinearLayout) view.findViewById(R.id.llb);
        final LinearLayout llc = (LinearLayout) view.findViewById(R.id.llc);
        final LinearLayout lld = (LinearLayout) view.findViewById(R.id.lld);
        final TextView questionTip = (TextView) view.findViewById(R.id.question_tip);
        final TextView tv_correct = (TextView) view.findViewById(R.id.tv_correct);
        final RadioButton rb_a = (RadioButton) view.findViewById(R.id.rb_a);
        final RadioButton rb_b = (RadioButton) view.findViewById(R.id.rb_b);
        final RadioButton rb_c = (RadioButton) view.findViewById(R.id.rb_c);
        final RadioButton rb_d = (RadioButton) view.findViewById(R.id.rb_d);
        final RadioButton rb_correct = (RadioButton) view.findViewById(R.id.rb_correct);
        final RelativeLayout rl_error_tip = (RelativeLayout) view.findViewById(R.id.rl_error_tip);
        final LinearLayout ll_correct = (LinearLayout) view.findViewById(R.id.ll_correct);
        final LinearLayout cv_question = (LinearLayout) view.findViewById(R.id.cv_question);
        // The item is final so the four click handlers below can capture it. Each handler reads
        // its correct letter and tvCorrect at tap time.
        final ExamItem examItem = mList.get(position);
        examTitle.setText(examItem.getTitle());

        tvA.setText(examItem.getQuestion_one());
        tvB.setText(examItem.getQuestion_two());
        tvC.setText(examItem.getQuestion_three());
        tvD.setText(examItem.getQuestion_four());
        // Maps the answer letter to the option text. For example, "C" stores getQuestion_three()
        // into tvCorrect for seleteError to display. The match is case-sensitive. Any value other
        // than "A" to "D" leaves tvCorrect unchanged. getQuestion_true() must be non-null, since
        // equals is called on it.
        if (examItem.getQuestion_true().equals("A")) {
            examItem.tvCorrect = examItem.getQuestion_one();
        } else if (examItem.getQuestion_true().equals("B")) {
            examItem.tvCorrect = examItem.getQuestion_two();
        } else if (examItem.getQuestion_true().equals("C")) {
            examItem.tvCorrect = examItem.getQuestion_three();
        } else if (examItem.getQuestion_true().equals("D")) {
            examItem.tvCorrect = examItem.getQuestion_four();
        }
        // Each row's handler passes the other three rows to seleteCorrect or seleteError. Tapping
        // A therefore disables llb, llc and lld, while lla itself stays enabled.
        lla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_a.setChecked(true);
                if (examItem.getQuestion_true().equals("A")) {
                    seleteCorrect(llb, llc, lld, cv_question, questionTip);
                    rb_a.setBackgroundResource(R.drawable.round_blue);
                    // Points per correct answer use integer division (100 / 3 = 33 with 3
                    // questions); ExaminationActivity only reads whether they are above 0. The
                    // first argument is the 1-based question number.
                    listener.onselect(position + 1, (100 / mList.size()));
                } else {
                    // On a wrong answer the tapped button turns red and a score of 0 is reported
                    // before the error panel is filled in.
                    rb_a.setBackgroundResource(R.drawable.round_red);
                    listener.onselect(position + 1, 0);
                    seleteError(llb, llc, lld, cv_question, ll_correct, rl_error_tip, questionTip, tv_correct, examItem.tvCorrect, rb_correct, examItem.getQuestion_true());
                }
            }
        });
        llb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_b.setChecked(true);
                if (examItem.getQuestion_true().equals("B")) {
                    seleteCorrect(llc, lld, lla, cv_question, questionTip);
                    rb_b.setBackgroundResource(R.drawable.round_blue);
                    listener.onselect(position + 1, (100 / mList.size()));
                } else {
                    rb_b.setBackgroundResource(R.drawable.round_red);
                    listener.onselect(position + 1, 0);
                    seleteError(llc, lld, lla, cv_question, ll_correct, rl_error_tip, questionTip, tv_correct, examItem.tvCorrect, rb_correct, examItem.getQuestion_true());
                }
            }
        });
        // The sibling rows are passed in a different order here (llb, lld, lla). This has no
        // effect, because both helpers treat their three row arguments alike.
        llc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_c.setChecked(true);
                if (examItem.getQuestion_true().equals("C")) {
                    seleteCorrect(llb, lld, lla, cv_question, questionTip);
                    rb_c.setBackgroundResource(R.drawable.round_blue);
                    listener.onselect(position + 1, (100 / mList.size()));
                } else {
                    rb_c.setBackgroundResource(R.drawable.round_red);
                    listener.onselect(position + 1, 0);
                    seleteError(llb, lld, lla, cv_question, ll_correct, rl_error_tip, questionTip, tv_correct, examItem.tvCorrect, rb_correct, examItem.getQuestion_true());
                }
            }
        });
        lld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_d.setChecked(true);
                if (examItem.getQuestion_true().equals("D")) {
                    seleteCorrect(llb, llc, lla, cv_question, questionTip);
                    rb_d.setBackgroundResource(R.drawable.round_blue);
                    listener.onselect(position + 1, (100 / mList.size()));
                } else {
                    rb_d.setBackgroundResource(R.drawable.round_red);
                    listener.onselect(position + 1, 0);
                    seleteError(llb, llc, lla, cv_question, ll_correct, rl_error_tip, questionTip, tv_correct, examItem.tvCorrect, rb_correct, examItem.getQuestion_true());
                }
            }
        });
        // PagerAdapter leaves attaching the page to the adapter. The view returned here is the
        // object that isViewFromObject and destroyItem later receive.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so removing it detaches exactly
        // that page.
        container.removeView((View) object);
    }

    /**
     * Shows the error panel: the three other rows are disabled, and the correct option's text and
     * letter are filled in. correctLetter is the correct letter, not the one tapped.
     */
    private void seleteError(LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout cv_question, LinearLayout ll_correct, RelativeLayout rl_error_tip, TextView questionTip, TextView tv_correct, String correctText, RadioButton rb_correct, String correctLetter) {
        row1.setEnabled(false);
        row2.setEnabled(false);
        row3.setEnabled(false);
        // The panel is made visible here with the error background set below, and the correct text
        // and letter are shown inside it.
        cv_question.setVisibility(View.VISIBLE);
        ll_correct.setVisibility(View.VISIBLE);
        rl_error_tip.setVisibility(View.VISIBLE);
        questionTip.setText("很抱歉！您的答案是错误的");
        tv_correct.setText(correctText);
        cv_question.setBackgroundResource(R.mipmap.exam_error_bg);
        rb_correct.setText(correctLetter);
    }

    /**
     * Handles a correct answer. It disables the three sibling rows, hides cv_question entirely and
     * sets the tip to "正确". The white background is applied while the panel is hidden.
     */
    private void seleteCorrect(LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout cv_question, TextView questionTip) {
        row1.setEnabled(false);
        row2.setEnabled(false);
        row3.setEnabled(false);
        cv_question.setVisibility(View.GONE);
        questionTip.setText("正确");

        cv_question.setBackgroundResource(R.drawable.shape_white);
    }

    /**
     * Callback to the screen that hosts the pager. Nothing here checks that the listener is
     * non-null, so the constructor must be given one.
     */
    public interface OnSelectItemListener {
        /**
         * questionNumber receives position + 1, so it is 1-based. score is either 0 or the
         * per-question points.
         */
        void onselect(int questionNumber, int score);
    }
}
