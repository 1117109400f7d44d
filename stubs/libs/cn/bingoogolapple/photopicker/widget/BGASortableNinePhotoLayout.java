/* Stand-in for BGAPhotoPicker 1.2.1-1.2.3 (not served by any registry): only the members this app calls. */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A three-column grid of square photo thumbnails (file paths) followed by a "+" cell while fewer
 * than nine photos are shown. Each photo has a delete flag in its corner. Taps go to the Delegate;
 * when sortable, a long press drags a photo to a new place.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {
    private static final int SPAN_COUNT = 3;
    private static final int MAX_ITEM_COUNT = 9;
    private static final int PHOTO_TYPE = 0;
    private static final int PLUS_TYPE = 1;

    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private boolean mSortable;
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        // attrs is only passed on to RecyclerView, so the layout attributes the library reads
        // (such as item count, column count, sortable and the plus and delete drawables) have no
        // effect here. Nine items and three columns are fixed.
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(mAdapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != PHOTO_TYPE) {
                    return 0;
                }
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return mSortable;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
                if (target.getItemViewType() != PHOTO_TYPE) {
                    return false;
                }
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                Collections.swap(mData, from, to);
                mAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setSortable(boolean sortable) {
        mSortable = sortable;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : photos;
        mAdapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            mData.addAll(photos);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }

    /** A cell whose height equals its width. */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class CellHolder extends ViewHolder {
        final ImageView photo;
        final TextView delete;

        CellHolder(View itemView, ImageView photo, TextView delete) {
            super(itemView);
            this.photo = photo;
            this.delete = delete;
        }
    }

    private class PhotoAdapter extends Adapter<CellHolder> {
        @Override
        public int getItemCount() {
            return mData.size() < MAX_ITEM_COUNT ? mData.size() + 1 : mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < mData.size() ? PHOTO_TYPE : PLUS_TYPE;
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int gap = (int) (4 * density);
            SquareLayout cell = new SquareLayout(context);
            cell.setPadding(gap, gap, gap, gap);
            if (viewType == PLUS_TYPE) {
                // The add cell is a gray box with a text "+", where the library shows a plus
                // drawable.
                TextView plus = new TextView(context);
                plus.setText("+");
                plus.setTextSize(32);
                plus.setTextColor(Color.GRAY);
                plus.setGravity(Gravity.CENTER);
                plus.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                cell.addView(plus, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return new CellHolder(cell, null, null);
            }
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(context);
            delete.setText("\u00D7");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0x99000000);
            delete.setBackground(circle);
            int size = (int) (20 * density);
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            return new CellHolder(cell, photo, delete);
        }

        @Override
        public void onBindViewHolder(final CellHolder holder, int position) {
            if (holder.photo == null) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), mData);
                        }
                    }
                });
                return;
            }
            Glide.with(getContext()).load(mData.get(position)).centerCrop()
                    .placeholder(new ColorDrawable(Color.LTGRAY)).into(holder.photo);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mDelegate != null && pos >= 0 && pos < mData.size()) {
                        mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, mData.get(pos), mData);
                    }
                }
            });
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mDelegate != null && pos >= 0 && pos < mData.size()) {
                        mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, mData.get(pos), mData);
                    }
                }
            });
        }
    }
}
