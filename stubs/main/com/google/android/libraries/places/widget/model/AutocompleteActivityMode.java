// Stand-in for the Places SDK's autocomplete display mode (not served by Maven Central): see Places.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
