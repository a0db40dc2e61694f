/*
 * An immutable record of one follower of a device for Amplify DataStore, keyed by user_id,
 * device_id and id together. Records are made only through the staged builder. builder() forces
 * id, then userId, then deviceId, each non-null, before build and the optional setters become
 * reachable. copyOfBuilder() loads a builder with a record's six fields so a changed copy can be
 * built. The QueryField constants name the same fields for query predicates. This code never sets
 * createdAt or updatedAt.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the DeviceFollower type in your schema. */
@Index(name = "undefined", fields = {"user_id","device_id","id"})
@ModelConfig(pluralName = "DeviceFollowers", type = Model.Type.USER, version = 1)
public final class DeviceFollower implements Model {
  // The strings are the schema's field names (user_id), not the getter names (getUserId), and
  // predicates must use them.
  public static final QueryField ID = QueryField.field("DeviceFollower", "id");
  public static final QueryField USER_ID = QueryField.field("DeviceFollower", "user_id");
  public static final QueryField DEVICE_ID = QueryField.field("DeviceFollower", "device_id");
  public static final QueryField FOLLOW_USER_ID = QueryField.field("DeviceFollower", "follow_user_id");
  public static final QueryField MAIL_ADDRESS = QueryField.field("DeviceFollower", "mail_address");
  public static final QueryField USER_COLOR = QueryField.field("DeviceFollower", "user_color");
  // These three required fields form the composite key used by @Index and resolveIdentifier; the
  // builder rejects null for each.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="Int", isRequired = true) Integer user_id;
  private final @ModelField(targetType="Int", isRequired = true) Integer device_id;
  private final @ModelField(targetType="Int") Integer follow_user_id;
  private final @ModelField(targetType="String") String mail_address;
  private final @ModelField(targetType="Int") Integer user_color;
  // This class's code never assigns these, so records built here hold null until something else
  // fills them. They still take part in equals and hashCode.
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;
  // Cache for resolveIdentifier, filled on its first call.
  private DeviceFollowerIdentifier deviceFollowerIdentifier;
  /** @deprecated This API is internal to Amplify and should not be used. */
  @Deprecated
   public DeviceFollowerIdentifier resolveIdentifier() {
    // Not synchronized: two threads may each build an identifier, and both hold the same three
    // values.
    if (deviceFollowerIdentifier == null) {
      // The order user_id, device_id, id matches the fields listed in @Index.
      this.deviceFollowerIdentifier = new DeviceFollowerIdentifier(user_id, device_id, id);
    }
    return deviceFollowerIdentifier;
  }
  
  public String getId() {
      return id;
  }
  
  public Integer getUserId() {
      return user_id;
  }
  
  public Integer getDeviceId() {
      return device_id;
  }
  
  public Integer getFollowUserId() {
      return follow_user_id;
  }
  
  public String getMailAddress() {
      return mail_address;
  }
  
  public Integer getUserColor() {
      return user_color;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  // Private, so only Builder.build reaches it; the timestamps stay unset.
  private DeviceFollower(String id, Integer user_id, Integer device_id, Integer follow_user_id, String mail_address, Integer user_color) {
    this.id = id;
    this.user_id = user_id;
    this.device_id = device_id;
    this.follow_user_id = follow_user_id;
    this.mail_address = mail_address;
    this.user_color = user_color;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      DeviceFollower deviceFollower = (DeviceFollower) obj;
      // Compares all eight fields, including both timestamps. A built record and the same record
      // with timestamps filled in are therefore not equal.
      return ObjectsCompat.equals(getId(), deviceFollower.getId()) &&
              ObjectsCompat.equals(getUserId(), deviceFollower.getUserId()) &&
              ObjectsCompat.equals(getDeviceId(), deviceFollower.getDeviceId()) &&
              ObjectsCompat.equals(getFollowUserId(), deviceFollower.getFollowUserId()) &&
              ObjectsCompat.equals(getMailAddress(), deviceFollower.getMailAddress()) &&
              ObjectsCompat.equals(getUserColor(), deviceFollower.getUserColor()) &&
              ObjectsCompat.equals(getCreatedAt(), deviceFollower.getCreatedAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), deviceFollower.getUpdatedAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined text of all fields, so null appears as the text "null". Different fields
    // can join to the same text: user_id 1 with device_id 23 and user_id 12 with device_id 3 both
    // give "123…". That only makes the hashes collide; equals still tells the records apart.
    return new StringBuilder()
      .append(getId())
      .append(getUserId())
      .append(getDeviceId())
      .append(getFollowUserId())
      .append(getMailAddress())
      .append(getUserColor())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Uses String.valueOf so null fields print as null instead of throwing.
    return new StringBuilder()
      .append("DeviceFollower {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("user_id=" + String.valueOf(getUserId()) + ", ")
      .append("device_id=" + String.valueOf(getDeviceId()) + ", ")
      .append("follow_user_id=" + String.valueOf(getFollowUserId()) + ", ")
      .append("mail_address=" + String.valueOf(getMailAddress()) + ", ")
      .append("user_color=" + String.valueOf(getUserColor()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  // Returns the builder typed as IdStep so only id() can be called first. The same Builder object
  // then passes through every step.
  public static IdStep builder() {
      return new Builder();
  }
  
  // Carries the six data fields but not the timestamps. CopyOfBuilder then checks that the
  // record's id, userId and deviceId are non-null.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      user_id,
      device_id,
      follow_user_id,
      mail_address,
      user_color);
  }
  // The step interfaces force the key fields in the order id, userId, deviceId. Only the BuildStep
  // returned by deviceId offers build and the optional setters.
  public interface IdStep {
    UserIdStep id(String id);
  }
  

  public interface UserIdStep {
    DeviceIdStep userId(Integer userId);
  }
  

  public interface DeviceIdStep {
    BuildStep deviceId(Integer deviceId);
  }
  

  // The optional setters accept null and may be called in any order or repeated; the last value
  // set wins.
  public interface BuildStep {
    DeviceFollower build();
    BuildStep followUserId(Integer followUserId);
    BuildStep mailAddress(String mailAddress);
    BuildStep userColor(Integer userColor);
  }
  

  // One mutable object implements every step, and each setter returns this. Calling build again
  // yields another record with the values held so far.
  public static class Builder implements IdStep, UserIdStep, DeviceIdStep, BuildStep {
    private String id;
    private Integer user_id;
    private Integer device_id;
    private Integer follow_user_id;
    private String mail_address;
    private Integer user_color;
    /**
     * With this public no-arg constructor the key fields start null, and only the step setters
     * check them for null.
     */
    public Builder() {
      
    }
    
    /**
     * Private; CopyOfBuilder's super call uses it to preload every field.
     */
    private Builder(String id, Integer user_id, Integer device_id, Integer follow_user_id, String mail_address, Integer user_color) {
      this.id = id;
      this.user_id = user_id;
      this.device_id = device_id;
      this.follow_user_id = follow_user_id;
      this.mail_address = mail_address;
      this.user_color = user_color;
    }
    
    @Override
     public DeviceFollower build() {
        
        // Makes no checks of its own and relies on the step setters having rejected null keys.
        return new DeviceFollower(
          id,
          user_id,
          device_id,
          follow_user_id,
          mail_address,
          user_color);
    }
    
    @Override
     public UserIdStep id(String id) {
        // A null id throws NullPointerException here at once, not later at build.
        Objects.requireNonNull(id);
        this.id = id;
        return this;
    }
    
    @Override
     public DeviceIdStep userId(Integer userId) {
        Objects.requireNonNull(userId);
        this.user_id = userId;
        return this;
    }
    
    @Override
     public BuildStep deviceId(Integer deviceId) {
        Objects.requireNonNull(deviceId);
        this.device_id = deviceId;
        return this;
    }
    
    @Override
     public BuildStep followUserId(Integer followUserId) {
        this.follow_user_id = followUserId;
        return this;
    }
    
    @Override
     public BuildStep mailAddress(String mailAddress) {
        this.mail_address = mailAddress;
        return this;
    }
    
    @Override
     public BuildStep userColor(Integer userColor) {
        this.user_color = userColor;
        return this;
    }
  }
  

  // An inner, non-static class with a private constructor, so it is reached through copyOfBuilder
  // on an existing record.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Integer userId, Integer deviceId, Integer followUserId, String mailAddress, Integer userColor) {
      super(id, userId, deviceId, followUserId, mailAddress, userColor);
      // The checks run after super has stored the values, so a record with a null key field fails
      // here with NullPointerException.
      Objects.requireNonNull(id);
      Objects.requireNonNull(userId);
      Objects.requireNonNull(deviceId);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      // Each override narrows the return type to CopyOfBuilder so chained calls keep the copy
      // type. The cast holds because the super setter returns this.
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder userId(Integer userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder deviceId(Integer deviceId) {
      return (CopyOfBuilder) super.deviceId(deviceId);
    }
    
    @Override
     public CopyOfBuilder followUserId(Integer followUserId) {
      return (CopyOfBuilder) super.followUserId(followUserId);
    }
    
    @Override
     public CopyOfBuilder mailAddress(String mailAddress) {
      return (CopyOfBuilder) super.mailAddress(mailAddress);
    }
    
    @Override
     public CopyOfBuilder userColor(Integer userColor) {
      return (CopyOfBuilder) super.userColor(userColor);
    }
  }
  

  public static class DeviceFollowerIdentifier extends ModelIdentifier<DeviceFollower> {
    private static final long serialVersionUID = 1L;
    public DeviceFollowerIdentifier(Integer userId, Integer deviceId, String id) {
      // Passes the composite key to ModelIdentifier in the order userId, deviceId, id.
      super(userId, deviceId, id);
    }
  }
  
}
