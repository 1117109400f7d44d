package cn.seldarel.excelpanel;

import android.support.v7.widget.RecyclerView;

/**
 * Interface for listeners that add their RecyclerView (the vertical one) to the container.
 *
 */
public interface OnAddVerticalScrollListener {
  /**
   * Add vertical sync scroll to the recyclerView.
   *
   * @param verticalRecyclerView recyclerView to add.
   */
  void addRecyclerView(RecyclerView verticalRecyclerView);
}
