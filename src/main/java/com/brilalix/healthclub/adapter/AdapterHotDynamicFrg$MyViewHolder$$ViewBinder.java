/*
 * Binds the twelve views of one AdapterHotDynamicFrg feed item into a MyViewHolder and releases
 * them again. bind runs one find-then-cast step per field, taking each view from source by id, and
 * unbind sets the same twelve fields to null. The fields must match the @Bind fields of
 * MyViewHolder and the ids in the item layout, or binding stops at the first view it cannot find.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import com.brilalix.healthclub.R;

public class AdapterHotDynamicFrg$MyViewHolder$$ViewBinder<T extends com.brilalix.healthclub.adapter.AdapterHotDynamicFrg.MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description names the holder field, so a failed lookup or cast reports which field
    // broke. The cast target is the field's declared type: TextView here, ImageView for the image
    // fields, and LinearLayout or RelativeLayout for the layouts.
    view = finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");
    target.mItemTime = finder.castView(view, R.id.item_time, "field 'mItemTime'");
    view = finder.findRequiredView(source, R.id.item_content_text, "field 'mItemContentText'");
    target.mItemContentText = finder.castView(view, R.id.item_content_text, "field 'mItemContentText'");
    view = finder.findRequiredView(source, R.id.item_content_image, "field 'mItemContentImage'");
    target.mItemContentImage = finder.castView(view, R.id.item_content_image, "field 'mItemContentImage'");
    view = finder.findRequiredView(source, R.id.item_good_image, "field 'mItemGoodImage'");
    target.mItemGoodImage = finder.castView(view, R.id.item_good_image, "field 'mItemGoodImage'");
    view = finder.findRequiredView(source, R.id.item_good_num, "field 'mItemGoodNum'");
    target.mItemGoodNum = finder.castView(view, R.id.item_good_num, "field 'mItemGoodNum'");
    view = finder.findRequiredView(source, R.id.item_comment_image, "field 'mItemCommentImage'");
    target.mItemCommentImage = finder.castView(view, R.id.item_comment_image, "field 'mItemCommentImage'");
    view = finder.findRequiredView(source, R.id.item_comment_num, "field 'mItemCommentNum'");
    target.mItemCommentNum = finder.castView(view, R.id.item_comment_num, "field 'mItemCommentNum'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.item_comment_layout, "field 'mItemCommentLayout'");
    target.mItemCommentLayout = finder.castView(view, R.id.item_comment_layout, "field 'mItemCommentLayout'");
    view = finder.findRequiredView(source, R.id.item_good_layout, "field 'mItemGoodLayout'");
    target.mItemGoodLayout = finder.castView(view, R.id.item_good_layout, "field 'mItemGoodLayout'");
    view = finder.findRequiredView(source, R.id.item_distance, "field 'mItemDistance'");
    target.mItemDistance = finder.castView(view, R.id.item_distance, "field 'mItemDistance'");
    // counts_stateIV_id is the multi-image marker that the adapter shows or hides per item.
    view = finder.findRequiredView(source, R.id.counts_stateIV_id, "field 'counts_stateIV_id'");
    target.counts_stateIV_id = finder.castView(view, R.id.counts_stateIV_id, "field 'counts_stateIV_id'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so after unbind any access to them finds null rather
    // than an old row's view.
    target.mItemTime = null;
    target.mItemContentText = null;
    target.mItemContentImage = null;
    target.mItemGoodImage = null;
    target.mItemGoodNum = null;
    target.mItemCommentImage = null;
    target.mItemCommentNum = null;
    target.mItemLayout = null;
    target.mItemCommentLayout = null;
    target.mItemGoodLayout = null;
    target.mItemDistance = null;
    target.counts_stateIV_id = null;
  }
}
