/*
 * Holds the views of one member row in a RecyclerView: a container layout, the mail address,
 * authority and follower-add labels, and a chevron image. Each view is looked up by id once, when
 * the holder is built, so binding code can reach it directly without searching again.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ConstraintLayout containerLayout;
    public final TextView mailAddressLabel;
    public final TextView authorityLabel;
    public final TextView followerAddLabel;
    public final ImageView chevronImage;

    public MemberViewHolder(View view) {
        super(view);
        // The view is also stored in this class's own itemView field, which hides the one that
        // RecyclerView.ViewHolder sets in super(view).
        this.itemView = view;
        View containerView = view.findViewById(R.id.container);
        // Each lookup is checked for null before the cast. A layout that lacks one of these ids
        // throws here, with the lookup expression as the message, instead of failing later during
        // binding.
        Intrinsics.checkNotNullExpressionValue(containerView, "view.findViewById(R.id.container)");
        this.containerLayout = (ConstraintLayout) containerView;
        View mailAddressView = view.findViewById(R.id.label_mail_address);
        Intrinsics.checkNotNullExpressionValue(mailAddressView, "view.findViewById(R.id.label_mail_address)");
        this.mailAddressLabel = (TextView) mailAddressView;
        View authorityView = view.findViewById(R.id.label_authority);
        Intrinsics.checkNotNullExpressionValue(authorityView, "view.findViewById(R.id.label_authority)");
        this.authorityLabel = (TextView) authorityView;
        View followerAddView = view.findViewById(R.id.label_follower_add);
        Intrinsics.checkNotNullExpressionValue(followerAddView, "view.findViewById(R.id.label_follower_add)");
        this.followerAddLabel = (TextView) followerAddView;
        View chevronView = view.findViewById(R.id.img_chev);
        Intrinsics.checkNotNullExpressionValue(chevronView, "view.findViewById(R.id.img_chev)");
        this.chevronImage = (ImageView) chevronView;
    }
}
