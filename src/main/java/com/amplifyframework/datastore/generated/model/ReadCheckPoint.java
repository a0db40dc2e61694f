/*
 * Holds one immutable read-checkpoint record for the Amplify DataStore, keyed by user_id,
 * device_id and id, with optional read_device_id, read_user_id and read_date. builder() returns a
 * staged chain that requires id, userId and deviceId in that order before the optional setters and
 * build() can be reached. copyOfBuilder() seeds a builder from an existing instance.
 * resolveIdentifier() caches a composite key in the @Index field order, while equals, hashCode and
 * toString cover every stored field plus createdAt and updatedAt.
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

/** This is an auto generated class representing the ReadCheckPoint type in your schema. */
@Index(name = "undefined", fields = {"user_id","device_id","id"})
@ModelConfig(pluralName = "ReadCheckPoints", type=Model.Type.USER, version=1)
public final class ReadCheckPoint implements Model {
  // Each constant names a snake_case stored field of the ReadCheckPoint model, for building query
  // predicates.
  public static final QueryField ID = QueryField.field("ReadCheckPoint", "id");
  public static final QueryField USER_ID = QueryField.field("ReadCheckPoint", "user_id");
  public static final QueryField DEVICE_ID = QueryField.field("ReadCheckPoint", "device_id");
  public static final QueryField READ_DEVICE_ID = QueryField.field("ReadCheckPoint", "read_device_id");
  public static final QueryField READ_USER_ID = QueryField.field("ReadCheckPoint", "read_user_id");
  public static final QueryField READ_DATE = QueryField.field("ReadCheckPoint", "read_date");
  // createdAt and updatedAt are never assigned in this class, so both read as null on any instance
  // produced by build().
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="Int", isRequired = true) Integer user_id;
  private final @ModelField(targetType="Int", isRequired = true) Integer device_id;
  private final @ModelField(targetType="Int") Integer read_device_id;
  private final @ModelField(targetType="Int") Integer read_user_id;
  // read_date is optional and absent from the key, unlike send_date on Message, which is required
  // and part of that model's identifier.
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime read_date;
  // Holds the result of resolveIdentifier(); it stays null until the first call and takes no part
  // in equals or hashCode.
  private ReadCheckPointIdentifier readCheckPointIdentifier;
  public static IdStep builder() {
      return new Builder();
  }
  
  // Hands the six stored values to CopyOfBuilder; createdAt and updatedAt are not carried across,
  // so a copy built at once holds null in both.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      user_id,
      device_id,
      read_device_id,
      read_user_id,
      read_date);
  }
  // There are three required stages, id then userId then deviceId, each returning the next, so
  // build() is reachable only after all three are set.
  public interface IdStep {
    UserIdStep id(String id);
  }
  

  public interface UserIdStep {
    DeviceIdStep userId(Integer userId);
  }
  

  public interface DeviceIdStep {
    BuildStep deviceId(Integer deviceId);
  }
  

  // Once deviceId is set, the optional setters and build() can be called in any order, with the
  // last value given for a field kept.
  public interface BuildStep {
    ReadCheckPoint build();
    BuildStep readDeviceId(Integer readDeviceId);
    BuildStep readUserId(Integer readUserId);
    BuildStep readDate(Temporal.DateTime readDate);
  }
  

  // A single mutable object sits behind every stage, and each setter returns this.
  public static class Builder implements IdStep, UserIdStep, DeviceIdStep, BuildStep {
    private String id;
    private Integer user_id;
    private Integer device_id;
    private Integer read_device_id;
    private Integer read_user_id;
    private Temporal.DateTime read_date;
    public Builder() {
      
    }
    
    /**
     * Private and reached only through CopyOfBuilder; it stores the values without any null check.
     */
    private Builder(String id, Integer user_id, Integer device_id, Integer read_device_id, Integer read_user_id, Temporal.DateTime read_date) {
      this.id = id;
      this.user_id = user_id;
      this.device_id = device_id;
      this.read_device_id = read_device_id;
      this.read_user_id = read_user_id;
      this.read_date = read_date;
    }
    
    @Override
    public ReadCheckPoint build() {
        
        // Does not re-check the required fields; null is rejected only in id, userId and deviceId.
        return new ReadCheckPoint(
          id,
          user_id,
          device_id,
          read_device_id,
          read_user_id,
          read_date);
    }
    
    /**
     * deviceId is the last required step, so it returns BuildStep directly; a null argument throws
     * NullPointerException.
     */
    @Override
     public BuildStep deviceId(Integer deviceId) {
        Objects.requireNonNull(deviceId);
        this.device_id = deviceId;
        return this;
    }
    
    @Override
     public UserIdStep id(String id) {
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
    
    /**
     * Optional values are stored as given, so passing null clears a value copied in by
     * CopyOfBuilder.
     */
    @Override
     public BuildStep readDeviceId(Integer readDeviceId) {
        this.read_device_id = readDeviceId;
        return this;
    }
    
    @Override
     public BuildStep readUserId(Integer readUserId) {
        this.read_user_id = readUserId;
        return this;
    }
    
    @Override
     public BuildStep readDate(Temporal.DateTime readDate) {
        this.read_date = readDate;
        return this;
    }
  }
  

  // Inner class with a private constructor, reachable only through copyOfBuilder() on an existing
  // instance; it reads that instance's fields directly.
  public final class CopyOfBuilder extends Builder {
    // Apart from id, the values are taken from the enclosing ReadCheckPoint instance.
    private CopyOfBuilder(String id, Integer userId, Integer deviceId, Integer readDeviceId, Integer readUserId, Temporal.DateTime readDate) {
      // Only id shadows a field here, so user_id, device_id and the read_ values resolve to the
      // enclosing instance rather than to the camelCase parameters.
      super(id, user_id, device_id, read_device_id, read_user_id, read_date);
      // Checks the three isRequired values, so copying an instance whose key fields are null
      // throws NullPointerException here.
      Objects.requireNonNull(id);
      Objects.requireNonNull(user_id);
      Objects.requireNonNull(device_id);
    }
    
    /**
     * The overrides narrow the return type. The cast always succeeds since the parent setter
     * returns this, and any setter can follow any other.
     */
    @Override
     public CopyOfBuilder id(String id) {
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
     public CopyOfBuilder readDeviceId(Integer readDeviceId) {
      return (CopyOfBuilder) super.readDeviceId(readDeviceId);
    }
    
    @Override
     public CopyOfBuilder readUserId(Integer readUserId) {
      return (CopyOfBuilder) super.readUserId(readUserId);
    }
    
    @Override
     public CopyOfBuilder readDate(Temporal.DateTime readDate) {
      return (CopyOfBuilder) super.readDate(readDate);
    }
  }
  

  // Passes the key to ModelIdentifier as user_id, device_id, id, matching the @Index field order.
  public static class ReadCheckPointIdentifier extends ModelIdentifier<ReadCheckPoint> {
    private static final long serialVersionUID = 1L;
    public ReadCheckPointIdentifier(Integer userId, Integer deviceId, String id) {
      super(userId, deviceId, id);
    }
  }
  
  // Reached only from Builder.build(); leaves createdAt, updatedAt and the identifier cache unset.
  private ReadCheckPoint(String id,
                         Integer user_id,
                         Integer device_id,
                         Integer read_device_id,
                         Integer read_user_id,
                         Temporal.DateTime read_date) {
    this.id = id;
    this.user_id = user_id;
    this.device_id = device_id;
    this.read_device_id = read_device_id;
    this.read_user_id = read_user_id;
    this.read_date = read_date;
  }
  
  @Override
  @Deprecated
   public ReadCheckPointIdentifier resolveIdentifier() {
    // Created on the first call and reused afterwards, which holds because the three key fields
    // are final.
    if (null == readCheckPointIdentifier) {
      this.readCheckPointIdentifier = new ReadCheckPointIdentifier(user_id, device_id, id);
    }
    return readCheckPointIdentifier;
  }
  
  public Integer getUserId() {
      return user_id;
  }
  
  public Integer getDeviceId() {
      return device_id;
  }
  
  public Integer getReadDeviceId() {
      return read_device_id;
  }
  
  public Integer getReadUserId() {
      return read_user_id;
  }
  
  public Temporal.DateTime getReadDate() {
      return read_date;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  public String getId() {
      return id;
  }
  
  @Override
   public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if(obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      ReadCheckPoint readCheckPoint = (ReadCheckPoint) obj;
      // After the exact-class check, compares all eight fields null-safely, so two checkpoints
      // that share a key but differ in read_date are unequal.
      return ObjectsCompat.equals(getId(), readCheckPoint.getId()) &&
              ObjectsCompat.equals(getUserId(), readCheckPoint.getUserId()) &&
              ObjectsCompat.equals(getDeviceId(), readCheckPoint.getDeviceId()) &&
              ObjectsCompat.equals(getReadDeviceId(), readCheckPoint.getReadDeviceId()) &&
              ObjectsCompat.equals(getReadUserId(), readCheckPoint.getReadUserId()) &&
              ObjectsCompat.equals(getReadDate(), readCheckPoint.getReadDate()) &&
              ObjectsCompat.equals(getCreatedAt(), readCheckPoint.getCreatedAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), readCheckPoint.getUpdatedAt());
    }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined string forms of the eight fields equals compares. For example, id "x" with
    // user_id 1 and device_id 23 and id "x" with user_id 12 and device_id 3 both produce "x123", a
    // collision that equals resolves.
    return new StringBuilder()
      .append(getId())
      .append(getUserId())
      .append(getDeviceId())
      .append(getReadDeviceId())
      .append(getReadUserId())
      .append(getReadDate())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Prints each field as name=value in the order of the fields, with String.valueOf rendering
    // nulls as null.
    return new StringBuilder()
      .append("ReadCheckPoint {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("user_id=" + String.valueOf(getUserId()) + ", ")
      .append("device_id=" + String.valueOf(getDeviceId()) + ", ")
      .append("read_device_id=" + String.valueOf(getReadDeviceId()) + ", ")
      .append("read_user_id=" + String.valueOf(getReadUserId()) + ", ")
      .append("read_date=" + String.valueOf(getReadDate()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
}
