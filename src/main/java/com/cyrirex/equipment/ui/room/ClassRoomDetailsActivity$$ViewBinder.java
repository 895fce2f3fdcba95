/*
 * Wires the activity's @Bind fields to views in its inflated layout, and clears them again. bind
 * finds each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. unbind sets every one of those fields back to null. Both methods cover
 * the same 23 fields, so a field added to or removed from the activity must be changed in both,
 * with the same id and field pairing. bind has to run before any activity code reads a view field.
 */
package com.cyrirex.equipment.ui.room;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class ClassRoomDetailsActivity$$ViewBinder<T extends com.cyrirex.equipment.ui.room.ClassRoomDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a lookup and then a cast. findRequiredView throws when the id is
   * missing from source, and castView throws when the view is not of the field's type. The quoted
   * text names the field, so the failure message points at it. A failure part-way leaves earlier
   * fields set and later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_speak, "field 'tvSpeak'");
    target.tvSpeak = finder.castView(view, R.id.tv_speak, "field 'tvSpeak'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.question_title, "field 'questionTitle'");
    target.questionTitle = finder.castView(view, R.id.question_title, "field 'questionTitle'");
    view = finder.findRequiredView(source, R.id.answer_content, "field 'answerContent'");
    target.answerContent = finder.castView(view, R.id.answer_content, "field 'answerContent'");
    view = finder.findRequiredView(source, R.id.rb_collect, "field 'rb_collect'");
    target.rb_collect = finder.castView(view, R.id.rb_collect, "field 'rb_collect'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'");
    target.btn_start = finder.castView(view, R.id.btn_start, "field 'btn_start'");
    view = finder.findRequiredView(source, R.id.mSurfaceView, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.mSurfaceView, "field 'mSurfaceView'");
    // Here the id and the field name differ: pb binds to progressBar. The description string
    // follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.pb, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rl_first_show, "field 'rl_first_show'");
    target.rl_first_show = finder.castView(view, R.id.rl_first_show, "field 'rl_first_show'");
    view = finder.findRequiredView(source, R.id.play, "field 'play'");
    target.play = finder.castView(view, R.id.play, "field 'play'");
    view = finder.findRequiredView(source, R.id.video_playingtime, "field 'video_playingtime'");
    target.video_playingtime = finder.castView(view, R.id.video_playingtime, "field 'video_playingtime'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.video_btn2, "field 'video_btn2'");
    target.video_btn2 = finder.castView(view, R.id.video_btn2, "field 'video_btn2'");
    view = finder.findRequiredView(source, R.id.video_totaltime, "field 'video_totaltime'");
    target.video_totaltime = finder.castView(view, R.id.video_totaltime, "field 'video_totaltime'");
    view = finder.findRequiredView(source, R.id.rl_control, "field 'rl_control'");
    target.rl_control = finder.castView(view, R.id.rl_control, "field 'rl_control'");
    view = finder.findRequiredView(source, R.id.r0, "field 'r0'");
    target.r0 = finder.castView(view, R.id.r0, "field 'r0'");
    view = finder.findRequiredView(source, R.id.ll_video_introduce, "field 'llVideoIntroduce'");
    target.llVideoIntroduce = finder.castView(view, R.id.ll_video_introduce, "field 'llVideoIntroduce'");
    // ll_video_spreaker binds to llVideoSpeak, which the activity declares as a RelativeLayout, so
    // castView checks against that type.
    view = finder.findRequiredView(source, R.id.ll_video_spreaker, "field 'llVideoSpeak'");
    target.llVideoSpeak = finder.castView(view, R.id.ll_video_spreaker, "field 'llVideoSpeak'");
    view = finder.findRequiredView(source, R.id.rl_video_parent, "field 'rl_video_parent'");
    target.rl_video_parent = finder.castView(view, R.id.rl_video_parent, "field 'rl_video_parent'");
    view = finder.findRequiredView(source, R.id.ll_video_from, "field 'll_video_from'");
    target.ll_video_from = finder.castView(view, R.id.ll_video_from, "field 'll_video_from'");
    view = finder.findRequiredView(source, R.id.tv_video_from, "field 'tv_video_from'");
    target.tv_video_from = finder.castView(view, R.id.tv_video_from, "field 'tv_video_from'");
    view = finder.findRequiredView(source, R.id.tv_video_content, "field 'tv_video_content'");
    target.tv_video_content = finder.castView(view, R.id.tv_video_content, "field 'tv_video_content'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
  }

  /**
   * Drops the references so the target no longer holds the views. Any activity code that calls a
   * method on one of these fields afterwards gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvSpeak = null;
    target.tvTime = null;
    target.questionTitle = null;
    target.answerContent = null;
    target.rb_collect = null;
    target.btn_start = null;
    target.mSurfaceView = null;
    target.progressBar = null;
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
