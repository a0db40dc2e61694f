/*
 * Seven user colors in the order Green, Yellow, Purple, Blue, Orange, Pink, Gray, each carrying
 * the drawable resource id of its icon, returned by getUserColor.
 */
package app.amplify.observe;

import jp.co.oblato.miteneGPS.R;

public enum UserColor {
    Green(R.drawable.ic_user_green),
    Yellow(R.drawable.ic_user_yellow),
    Purple(R.drawable.ic_user_purple),
    Blue(R.drawable.ic_user_blue),
    Orange(R.drawable.ic_user_orange),
    Pink(R.drawable.ic_user_pink),
    Gray(R.drawable.ic_user_gray);

    private final int userColor;

    UserColor(int userColor) {
        this.userColor = userColor;
    }

    public final int getUserColor() {
        return this.userColor;
    }
}
