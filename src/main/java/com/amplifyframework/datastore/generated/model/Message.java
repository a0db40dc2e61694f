/*
 * Holds one immutable message record for the Amplify DataStore, with static QueryField constants
 * that name each stored field for query predicates. New instances come from builder(), whose chain
 * of step interfaces requires id, userId, deviceId, messageType and sendDate in that order before
 * the optional setters and build() can be reached. copyOfBuilder() seeds a builder from an
 * existing instance, so single fields can be changed and a new Message built. resolveIdentifier()
 * lazily caches a composite key of user_id, device_id, send_date and id, the same order as the
 * @Index fields. equals, hashCode and toString all cover every stored field, including createdAt
 * and updatedAt.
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

/** This is an auto generated class representing the Message type in your schema. */
@Index(name = "undefined", fields = {"user_id","device_id","send_date","id"})
@ModelConfig(pluralName = "Messages", type=Model.Type.USER, version=1)
public final class Message implements Model {
  // Each constant pairs the model name "Message" with the snake_case field name as declared below,
  // not with the camelCase name used by the builder setters and getters.
  public static final QueryField ID = QueryField.field("Message", "id");
  public static final QueryField USER_ID = QueryField.field("Message", "user_id");
  public static final QueryField DEVICE_ID = QueryField.field("Message", "device_id");
  public static final QueryField SEND_DEVICE_ID = QueryField.field("Message", "send_device_id");
  public static final QueryField SEND_USER_ID = QueryField.field("Message", "send_user_id");
  public static final QueryField MESSAGE_TYPE = QueryField.field("Message", "message_type");
  public static final QueryField VOICE_PATH = QueryField.field("Message", "voice_path");
  public static final QueryField VOICE_MSEC = QueryField.field("Message", "voice_msec");
  public static final QueryField SEND_DATE = QueryField.field("Message", "send_date");
  public static final QueryField SPOT_TYPE = QueryField.field("Message", "spot_type");
  public static final QueryField SPOT_NAME = QueryField.field("Message", "spot_name");
  public static final QueryField NOTIFICATION_SOUND = QueryField.field("Message", "notification_sound");
  public static final QueryField TTL = QueryField.field("Message", "ttl");
  // createdAt and updatedAt are neither final nor assigned anywhere in this class, so both read as
  // null on any Message produced by build().
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;
  // The five fields marked isRequired (id, user_id, device_id, message_type, send_date) are
  // exactly the ones whose builder setters reject null; every other field may stay null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="Int", isRequired = true) Integer user_id;
  private final @ModelField(targetType="Int", isRequired = true) Integer device_id;
  private final @ModelField(targetType="Int") Integer send_device_id;
  private final @ModelField(targetType="Int") Integer send_user_id;
  private final @ModelField(targetType="Int", isRequired = true) Integer message_type;
  private final @ModelField(targetType="String") String voice_path;
  private final @ModelField(targetType="Float") Double voice_msec;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime send_date;
  private final @ModelField(targetType="Int") Integer spot_type;
  private final @ModelField(targetType="String") String spot_name;
  private final @ModelField(targetType="Int") Integer notification_sound;
  private final @ModelField(targetType="AWSTimestamp") Temporal.Timestamp ttl;
  // Holds the result of resolveIdentifier(). It stays null until the first call and is not
  // compared in equals or used by hashCode.
  private MessageIdentifier messageIdentifier;
  // Callers receive only the IdStep view of a fresh Builder, so id has to be supplied before any
  // other value.
  public static IdStep builder() {
      return new Builder();
  }
  
  // Passes this instance's thirteen stored values to a CopyOfBuilder, so calling build() at once
  // yields a Message with the same stored values. createdAt and updatedAt are not carried over, so
  // the copy holds null in both.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      user_id,
      device_id,
      send_device_id,
      send_user_id,
      message_type,
      voice_path,
      voice_msec,
      send_date,
      spot_type,
      spot_name,
      notification_sound,
      ttl);
  }
  // Each step interface exposes one setter whose return type is the next step, so the compiler
  // enforces the order id, userId, deviceId, messageType, sendDate; skipping one leaves build()
  // out of reach.
  public interface IdStep {
    UserIdStep id(String id);
  }
  

  public interface UserIdStep {
    DeviceIdStep userId(Integer userId);
  }
  

  public interface DeviceIdStep {
    MessageTypeStep deviceId(Integer deviceId);
  }
  

  public interface MessageTypeStep {
    SendDateStep messageType(Integer messageType);
  }
  

  public interface SendDateStep {
    BuildStep sendDate(Temporal.DateTime sendDate);
  }
  

  // In the final stage every optional setter returns BuildStep, so they can be called in any order
  // and more than once, with the last value kept, before build().
  public interface BuildStep {
    Message build();
    BuildStep sendDeviceId(Integer sendDeviceId);
    BuildStep sendUserId(Integer sendUserId);
    BuildStep voicePath(String voicePath);
    BuildStep voiceMsec(Double voiceMsec);
    BuildStep spotType(Integer spotType);
    BuildStep spotName(String spotName);
    BuildStep notificationSound(Integer notificationSound);
    BuildStep ttl(Temporal.Timestamp ttl);
  }
  

  // One object implements every stage and each setter returns this, so the step interfaces only
  // narrow what the caller can see. Values accumulate in these mutable fields until build() copies
  // them out.
  public static class Builder implements IdStep, UserIdStep, DeviceIdStep, MessageTypeStep, SendDateStep, BuildStep {
    private String id;
    private Integer user_id;
    private Integer device_id;
    private Integer message_type;
    private Temporal.DateTime send_date;
    private Integer send_device_id;
    private Integer send_user_id;
    private String voice_path;
    private Double voice_msec;
    private Integer spot_type;
    private String spot_name;
    private Integer notification_sound;
    private Temporal.Timestamp ttl;
    /**
     * Starts with every field null; the staged order is imposed only when the Builder is reached
     * through builder().
     */
    public Builder() {
      
    }
    
    /**
     * Private, so only code nested in Message can call it; CopyOfBuilder uses it to start from an
     * existing message's values, and it performs no null checks of its own.
     */
    private Builder(String id, Integer user_id, Integer device_id, Integer send_device_id, Integer send_user_id, Integer message_type, String voice_path, Double voice_msec, Temporal.DateTime send_date, Integer spot_type, String spot_name, Integer notification_sound, Temporal.Timestamp ttl) {
      this.id = id;
      this.user_id = user_id;
      this.device_id = device_id;
      this.send_device_id = send_device_id;
      this.send_user_id = send_user_id;
      this.message_type = message_type;
      this.voice_path = voice_path;
      this.voice_msec = voice_msec;
      this.send_date = send_date;
      this.spot_type = spot_type;
      this.spot_name = spot_name;
      this.notification_sound = notification_sound;
      this.ttl = ttl;
    }
    
    @Override
    public Message build() {
        
        // Copies the current field values into a new Message without checking them again; the null
        // checks happen only in the required-step setters.
        return new Message(
          id,
          user_id,
          device_id,
          send_device_id,
          send_user_id,
          message_type,
          voice_path,
          voice_msec,
          send_date,
          spot_type,
          spot_name,
          notification_sound,
          ttl);
    }
    
    @Override
     public MessageTypeStep deviceId(Integer deviceId) {
        // A null argument throws NullPointerException here, at the call, rather than surfacing
        // later in build().
        Objects.requireNonNull(deviceId);
        this.device_id = deviceId;
        return this;
    }
    
    /**
     * Entry step of the chain; a null id is rejected immediately and the builder moves on to the
     * UserIdStep view.
     */
    @Override
     public UserIdStep id(String id) {
        Objects.requireNonNull(id);
        this.id = id;
        return this;
    }
    
    @Override
     public SendDateStep messageType(Integer messageType) {
        Objects.requireNonNull(messageType);
        this.message_type = messageType;
        return this;
    }
    
    /**
     * Last required step; returning BuildStep is what makes build() and the optional setters
     * reachable.
     */
    @Override
     public BuildStep sendDate(Temporal.DateTime sendDate) {
        Objects.requireNonNull(sendDate);
        this.send_date = sendDate;
        return this;
    }
    
    @Override
     public DeviceIdStep userId(Integer userId) {
        Objects.requireNonNull(userId);
        this.user_id = userId;
        return this;
    }
    
    /**
     * Optional setters store the argument as given, null included, so passing null clears a value
     * that CopyOfBuilder copied in.
     */
    @Override
     public BuildStep sendDeviceId(Integer sendDeviceId) {
        this.send_device_id = sendDeviceId;
        return this;
    }
    
    @Override
     public BuildStep sendUserId(Integer sendUserId) {
        this.send_user_id = sendUserId;
        return this;
    }
    
    @Override
     public BuildStep voicePath(String voicePath) {
        this.voice_path = voicePath;
        return this;
    }
    
    @Override
     public BuildStep voiceMsec(Double voiceMsec) {
        this.voice_msec = voiceMsec;
        return this;
    }
    
    @Override
     public BuildStep spotType(Integer spotType) {
        this.spot_type = spotType;
        return this;
    }
    
    @Override
     public BuildStep spotName(String spotName) {
        this.spot_name = spotName;
        return this;
    }
    
    @Override
     public BuildStep notificationSound(Integer notificationSound) {
        this.notification_sound = notificationSound;
        return this;
    }
    
    /**
     * Like the other optional setters it does no range or null check, so any Timestamp, or null,
     * is kept and passed to the Message as is.
     */
    @Override
     public BuildStep ttl(Temporal.Timestamp ttl) {
        this.ttl = ttl;
        return this;
    }
  }
  

  // Non-static inner class with a private constructor, so it can only be created through
  // copyOfBuilder() on an existing Message, whose fields it reads directly.
  public final class CopyOfBuilder extends Builder {
    // Apart from id and ttl, the values are taken from the enclosing Message instance.
    private CopyOfBuilder(String id, Integer userId, Integer deviceId, Integer sendDeviceId, Integer sendUserId, Integer messageType, String voicePath, Double voiceMsec, Temporal.DateTime sendDate, Integer spotType, String spotName, Integer notificationSound, Temporal.Timestamp ttl) {
      // Names such as user_id and device_id resolve to the enclosing Message's fields, because the
      // constructor's parameters are spelled in camelCase and only id and ttl shadow a field.
      super(id, user_id, device_id, send_device_id, send_user_id, message_type, voice_path, voice_msec, send_date, spot_type, spot_name, notification_sound, ttl);
      // Re-checks the five required values, so copying an instance whose required fields are null
      // throws NullPointerException here instead of at build().
      Objects.requireNonNull(id);
      Objects.requireNonNull(user_id);
      Objects.requireNonNull(device_id);
      Objects.requireNonNull(message_type);
      Objects.requireNonNull(send_date);
    }
    
    /**
     * Each override narrows the return type to CopyOfBuilder. The cast always succeeds because the
     * parent setter returns this, so any setter can follow any other, unlike the staged path from
     * builder().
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
     public CopyOfBuilder messageType(Integer messageType) {
      return (CopyOfBuilder) super.messageType(messageType);
    }
    
    @Override
     public CopyOfBuilder sendDate(Temporal.DateTime sendDate) {
      return (CopyOfBuilder) super.sendDate(sendDate);
    }
    
    @Override
     public CopyOfBuilder sendDeviceId(Integer sendDeviceId) {
      return (CopyOfBuilder) super.sendDeviceId(sendDeviceId);
    }
    
    @Override
     public CopyOfBuilder sendUserId(Integer sendUserId) {
      return (CopyOfBuilder) super.sendUserId(sendUserId);
    }
    
    @Override
     public CopyOfBuilder voicePath(String voicePath) {
      return (CopyOfBuilder) super.voicePath(voicePath);
    }
    
    @Override
     public CopyOfBuilder voiceMsec(Double voiceMsec) {
      return (CopyOfBuilder) super.voiceMsec(voiceMsec);
    }
    
    @Override
     public CopyOfBuilder spotType(Integer spotType) {
      return (CopyOfBuilder) super.spotType(spotType);
    }
    
    @Override
     public CopyOfBuilder spotName(String spotName) {
      return (CopyOfBuilder) super.spotName(spotName);
    }
    
    @Override
     public CopyOfBuilder notificationSound(Integer notificationSound) {
      return (CopyOfBuilder) super.notificationSound(notificationSound);
    }
    
    @Override
     public CopyOfBuilder ttl(Temporal.Timestamp ttl) {
      return (CopyOfBuilder) super.ttl(ttl);
    }
  }
  

  // Passes the composite key to ModelIdentifier in the order user_id, device_id, send_date, id,
  // matching the order of the class's @Index fields.
  public static class MessageIdentifier extends ModelIdentifier<Message> {
    private static final long serialVersionUID = 1L;
    public MessageIdentifier(Integer userId, Integer deviceId, Temporal.DateTime sendDate, String id) {
      super(userId, deviceId, sendDate, id);
    }
  }
  
  // Reached only from Builder.build(). It stores the references as given and leaves createdAt,
  // updatedAt and the identifier cache unset.
  private Message(String id,
                  Integer user_id,
                  Integer device_id,
                  Integer send_device_id,
                  Integer send_user_id,
                  Integer message_type,
                  String voice_path,
                  Double voice_msec,
                  Temporal.DateTime send_date,
                  Integer spot_type,
                  String spot_name,
                  Integer notification_sound,
                  Temporal.Timestamp ttl) {
    this.id = id;
    this.user_id = user_id;
    this.device_id = device_id;
    this.send_device_id = send_device_id;
    this.send_user_id = send_user_id;
    this.message_type = message_type;
    this.voice_path = voice_path;
    this.voice_msec = voice_msec;
    this.send_date = send_date;
    this.spot_type = spot_type;
    this.spot_name = spot_name;
    this.notification_sound = notification_sound;
    this.ttl = ttl;
  }
  
  @Override
  @Deprecated
   public MessageIdentifier resolveIdentifier() {
    // Builds the identifier on the first call and reuses it afterwards. Caching works because all
    // four key fields are final and cannot change after construction.
    if (null == messageIdentifier) {
      this.messageIdentifier = new MessageIdentifier(user_id, device_id, send_date, id);
    }
    return messageIdentifier;
  }
  
  public Integer getUserId() {
      return user_id;
  }
  
  public Integer getDeviceId() {
      return device_id;
  }
  
  public Integer getSendDeviceId() {
      return send_device_id;
  }
  
  public Integer getSendUserId() {
      return send_user_id;
  }
  
  public Integer getMessageType() {
      return message_type;
  }
  
  public String getVoicePath() {
      return voice_path;
  }
  
  public Double getVoiceMsec() {
      return voice_msec;
  }
  
  public Temporal.DateTime getSendDate() {
      return send_date;
  }
  
  public Integer getSpotType() {
      return spot_type;
  }
  
  public String getSpotName() {
      return spot_name;
  }
  
  public Integer getNotificationSound() {
      return notification_sound;
  }
  
  public Temporal.Timestamp getTtl() {
      return ttl;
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
      Message message = (Message) obj;
      // After the exact-class check, compares all fifteen fields with the null-safe
      // ObjectsCompat.equals. Two messages with the same id but different contents, or that differ
      // only in createdAt, are unequal.
      return ObjectsCompat.equals(getId(), message.getId()) &&
              ObjectsCompat.equals(getUserId(), message.getUserId()) &&
              ObjectsCompat.equals(getDeviceId(), message.getDeviceId()) &&
              ObjectsCompat.equals(getSendDeviceId(), message.getSendDeviceId()) &&
              ObjectsCompat.equals(getSendUserId(), message.getSendUserId()) &&
              ObjectsCompat.equals(getMessageType(), message.getMessageType()) &&
              ObjectsCompat.equals(getVoicePath(), message.getVoicePath()) &&
              ObjectsCompat.equals(getVoiceMsec(), message.getVoiceMsec()) &&
              ObjectsCompat.equals(getSendDate(), message.getSendDate()) &&
              ObjectsCompat.equals(getSpotType(), message.getSpotType()) &&
              ObjectsCompat.equals(getSpotName(), message.getSpotName()) &&
              ObjectsCompat.equals(getNotificationSound(), message.getNotificationSound()) &&
              ObjectsCompat.equals(getTtl(), message.getTtl()) &&
              ObjectsCompat.equals(getCreatedAt(), message.getCreatedAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), message.getUpdatedAt());
    }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenated string forms of the same fifteen fields that equals compares, so
    // equal objects hash equally; a null field appends the text null. For example, id "a" with
    // user_id 12 and id "a1" with user_id 2 both start with "a12", and equals still tells them
    // apart.
    return new StringBuilder()
      .append(getId())
      .append(getUserId())
      .append(getDeviceId())
      .append(getSendDeviceId())
      .append(getSendUserId())
      .append(getMessageType())
      .append(getVoicePath())
      .append(getVoiceMsec())
      .append(getSendDate())
      .append(getSpotType())
      .append(getSpotName())
      .append(getNotificationSound())
      .append(getTtl())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Prints each field as name=value, using String.valueOf so nulls print as null; the names
    // shown are the snake_case names used by the QueryField constants.
    return new StringBuilder()
      .append("Message {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("user_id=" + String.valueOf(getUserId()) + ", ")
      .append("device_id=" + String.valueOf(getDeviceId()) + ", ")
      .append("send_device_id=" + String.valueOf(getSendDeviceId()) + ", ")
      .append("send_user_id=" + String.valueOf(getSendUserId()) + ", ")
      .append("message_type=" + String.valueOf(getMessageType()) + ", ")
      .append("voice_path=" + String.valueOf(getVoicePath()) + ", ")
      .append("voice_msec=" + String.valueOf(getVoiceMsec()) + ", ")
      .append("send_date=" + String.valueOf(getSendDate()) + ", ")
      .append("spot_type=" + String.valueOf(getSpotType()) + ", ")
      .append("spot_name=" + String.valueOf(getSpotName()) + ", ")
      .append("notification_sound=" + String.valueOf(getNotificationSound()) + ", ")
      .append("ttl=" + String.valueOf(getTtl()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
}
