/*
 * RecyclerView decoration that gives every item the full spacing on its left and right and half of
 * it above and below. Two neighbouring items therefore sit about one full spacing apart.
 */
package app.notification;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public ItemSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");

    // Integer division rounds down. For example, spacing 5 gives top and bottom 2 each, so
    // neighbours end up 4 apart rather than 5.
    outRect.top = spacing / 2;
    outRect.left = spacing;
    outRect.right = spacing;
    outRect.bottom = spacing / 2;
  }
}
