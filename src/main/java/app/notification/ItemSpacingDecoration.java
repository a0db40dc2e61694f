package app.notification;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.l_2;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public ItemSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    l_2.y(outRect, "outRect");
    l_2.y(view, "view");
    l_2.y(parent, "parent");
    l_2.y(state, "state");

    // Half spacing above and below makes the gap between two items one full spacing. Example:
    // spacing 16 gives 8 + 8 between rows and 16 on each side.
    outRect.top = spacing / 2;
    outRect.left = spacing;
    outRect.right = spacing;
    outRect.bottom = spacing / 2;
  }
}
