/*
 * Member roles, each carrying a numeric id that equals its ordinal here.
 */
package app.family.model;

public enum MemberRole {
   Unknown(0),
   Owner(1),
   Follower(2),
   AddButton(3);

   private final int id;

   MemberRole(int id) {
      this.id = id;
   }

   public final int getId() {
      return this.id;
   }
}
