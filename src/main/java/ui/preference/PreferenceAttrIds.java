/*
 * Holds constant int arrays, one per preference kind named by its field, in an abstract holder.
 * Several share contents: SwitchPreference and SwitchPreferenceCompat are identical,
 * CheckBoxPreference's six values reappear in both, MultiSelectListPreference is ListPreference
 * minus its last value, and EditTextPreference holds only that value. The arrays are public and
 * mutable, so a write through any field is seen by every reader.
 */
package ui.preference;

public abstract class PreferenceAttrIds {
    public static final int[] CheckBoxPreference = {16843247, 16843248, 16843249, 2130903452, 2130904181, 2130904182};
    public static final int[] DialogPreference = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903445, 2130903446,
            2130903447, 2130903451, 2130903962, 2130904020};
    public static final int[] EditTextPreference = {2130904375};
    public static final int[] ListPreference = {16842930, 16843256, 2130903505, 2130903506, 2130904375};
    public static final int[] MultiSelectListPreference = {16842930, 16843256, 2130903505, 2130903506};
    public static final int[] Preference = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903087, 2130903089,
            2130903438, 2130903441, 2130903492, 2130903494, 2130903601, 2130903631, 2130903636, 2130903664, 2130903694,
            2130903709, 2130903976, 2130904003, 2130904082, 2130904100, 2130904120, 2130904180, 2130904311, 2130904394};
    public static final int[] PreferenceGroup = {16843239, 2130903658, 2130903977};
    public static final int[] PreferenceImageView = {16843039, 16843040, 2130903867, 2130903871};
    public static final int[] SeekBarPreference = {16842994, 16843062, 2130903082, 2130903896, 2130904079, 2130904110, 2130904371};
    /**
     * Each switch array is CheckBoxPreference's values with four more interleaved.
     */
    public static final int[] SwitchPreference = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903452, 2130904181, 2130904182,
            2130904189, 2130904190};
    public static final int[] SwitchPreferenceCompat = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903452, 2130904181, 2130904182,
            2130904189, 2130904190};
}
