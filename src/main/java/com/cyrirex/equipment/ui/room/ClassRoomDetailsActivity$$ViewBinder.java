package com.cyrirex.equipment.ui.room;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class ClassRoomDetailsActivity$$ViewBinder<T extends com.cyrirex.equipment.ui.room.ClassRoomDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_speak, "field 'tvSpeak'");
    target.tvSpeak = (TextView) finder.castView(view, R.id.tv_speak, "field 'tvSpeak'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.question_title, "field 'questionTitle'");
    target.questionTitle = (TextView) finder.castView(view, R.id.question_title, "field 'questionTitle'");
    view = (View) finder.findRequiredView(source, R.id.answer_content, "field 'answerContent'");
    target.answerContent = (TextView) finder.castView(view, R.id.answer_content, "field 'answerContent'");
    view = (View) finder.findRequiredView(source, R.id.rb_collect, "field 'rb_collect'");
    target.rb_collect = (ImageView) finder.castView(view, R.id.rb_collect, "field 'rb_collect'");
    view = (View) finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'");
    target.btn_start = (Button) finder.castView(view, R.id.btn_start, "field 'btn_start'");
    view = (View) finder.findRequiredView(source, R.id.mSurfaceView, "field 'mSurfaceView'");
    target.mSurfaceView = (SurfaceView) finder.castView(view, R.id.mSurfaceView, "field 'mSurfaceView'");
    // The ProgressBar with id pb is stored in the field named view.
    view = (View) finder.findRequiredView(source, R.id.pb, "field 'view'");
    target.view = (ProgressBar) finder.castView(view, R.id.pb, "field 'view'");
    view = (View) finder.findRequiredView(source, R.id.rl_first_show, "field 'rl_first_show'");
    target.rl_first_show = (RelativeLayout) finder.castView(view, R.id.rl_first_show, "field 'rl_first_show'");
    view = (View) finder.findRequiredView(source, R.id.play, "field 'play'");
    target.play = (Button) finder.castView(view, R.id.play, "field 'play'");
    view = (View) finder.findRequiredView(source, R.id.video_playingtime, "field 'video_playingtime'");
    target.video_playingtime = (TextView) finder.castView(view, R.id.video_playingtime, "field 'video_playingtime'");
    view = (View) finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = (SeekBar) finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = (View) finder.findRequiredView(source, R.id.video_btn2, "field 'video_btn2'");
    target.video_btn2 = (ImageView) finder.castView(view, R.id.video_btn2, "field 'video_btn2'");
    view = (View) finder.findRequiredView(source, R.id.video_totaltime, "field 'video_totaltime'");
    target.video_totaltime = (TextView) finder.castView(view, R.id.video_totaltime, "field 'video_totaltime'");
    view = (View) finder.findRequiredView(source, R.id.rl_control, "field 'rl_control'");
    target.rl_control = (RelativeLayout) finder.castView(view, R.id.rl_control, "field 'rl_control'");
    view = (View) finder.findRequiredView(source, R.id.r0, "field 'r0'");
    target.r0 = (RelativeLayout) finder.castView(view, R.id.r0, "field 'r0'");
    view = (View) finder.findRequiredView(source, R.id.ll_video_introduce, "field 'llVideoIntroduce'");
    target.llVideoIntroduce = (LinearLayout) finder.castView(view, R.id.ll_video_introduce, "field 'llVideoIntroduce'");
    // ll_video_spreaker is bound as a RelativeLayout, so the layout must declare that type.
    view = (View) finder.findRequiredView(source, R.id.ll_video_spreaker, "field 'llVideoSpeak'");
    target.llVideoSpeak = (RelativeLayout) finder.castView(view, R.id.ll_video_spreaker, "field 'llVideoSpeak'");
    view = (View) finder.findRequiredView(source, R.id.rl_video_parent, "field 'rl_video_parent'");
    target.rl_video_parent = (RelativeLayout) finder.castView(view, R.id.rl_video_parent, "field 'rl_video_parent'");
    view = (View) finder.findRequiredView(source, R.id.ll_video_from, "field 'll_video_from'");
    target.ll_video_from = (LinearLayout) finder.castView(view, R.id.ll_video_from, "field 'll_video_from'");
    view = (View) finder.findRequiredView(source, R.id.tv_video_from, "field 'tv_video_from'");
    target.tv_video_from = (TextView) finder.castView(view, R.id.tv_video_from, "field 'tv_video_from'");
    view = (View) finder.findRequiredView(source, R.id.tv_video_content, "field 'tv_video_content'");
    target.tv_video_content = (TextView) finder.castView(view, R.id.tv_video_content, "field 'tv_video_content'");
    view = (View) finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
  }

  /**
   * Clears every field bound above, so views must not be touched after this. The list must match
   * the fields in bind.
   */
  @Override public void unbind(T target) {
    target.tvSpeak = null;
    target.tvTime = null;
    target.questionTitle = null;
    target.answerContent = null;
    target.rb_collect = null;
    target.btn_start = null;
    target.mSurfaceView = null;
    target.view = null;
    target.rl_first_show = null;
    target.play = null;
    target.video_playingtime = null;
    target.seekbar = null;
    target.video_btn2 = null;
    target.video_totaltime = null;
    target.rl_control = null;
    target.r0 = null;
    target.llVideoIntroduce = null;
    target.llVideoSpeak = null;
    target.rl_video_parent = null;
    target.ll_video_from = null;
    target.tv_video_from = null;
    target.tv_video_content = null;
    target.iv_bg = null;
  }
}
