/*
 * Registers the DataStore schema's model classes with Amplify. A lazily created singleton returns
 * an unmodifiable set of the three model types and a fixed version string for that set.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.util.Immutable;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
/** 
 *  Contains the set of model classes that implement {@link Model}
 * interface.
 */

public final class AmplifyModelProvider implements ModelProvider {
  private static final String AMPLIFY_MODEL_VERSION = "5b0d7d3f8c2e4a1b9e6f3d2c1a0b9e8f";
  /**
   * Created on the first getInstance call; only that synchronized method writes it.
   */
  private static AmplifyModelProvider amplifyGeneratedModelInstance;
  private AmplifyModelProvider() {
    
  }
  
  /**
   * Synchronized, so two first calls at the same moment cannot create two instances.
   */
  public static synchronized AmplifyModelProvider getInstance() {
    if (amplifyGeneratedModelInstance == null) {
      amplifyGeneratedModelInstance = new AmplifyModelProvider();
    }
    return amplifyGeneratedModelInstance;
  }
  
  /** 
   * Get a set of the model classes.
   * 
   * @return a set of the model classes.
   */
  @Override
   public Set<Class<? extends Model>> models() {
    // Each call builds a new HashSet and wraps it with Immutable.of, so callers cannot add or
    // remove models from the result.
    final Set<Class<? extends Model>> modifiableSet = new HashSet<>(
          Arrays.<Class<? extends Model>>asList(DeviceFollower.class, Message.class, ReadCheckPoint.class)
        );
    
        return Immutable.of(modifiableSet);
        
  }
  
  /** 
   * Get the version of the models.
   * 
   * @return the version string of the models.
   */
  @Override
   public String version() {
    // Always returns the same constant, whatever the set holds.
    return AMPLIFY_MODEL_VERSION;
  }
}
