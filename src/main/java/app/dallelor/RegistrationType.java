/*
 * The two registration modes; AccountRegistrationViewModel starts in NORMAL.
 */
package app.dallelor;

public enum RegistrationType {
    // 通常登録
    NORMAL,

    // アカウント登録
    ACCOUNT_REGIST
}
