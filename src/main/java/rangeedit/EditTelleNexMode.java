/*
 * Range-editing stage; a tap that brings the points to three or more moves NEW to EDIT.
 */
package rangeedit;

public enum EditTelleNexMode {
    
    NEW,
    EDIT,
    EDITED
    
}
