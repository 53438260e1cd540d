/*
 * Carries one required navigation argument, a WordDetails stored under the key wordDetails,
 * between a destination's Bundle or SavedStateHandle and typed Java access. fromBundle and
 * fromSavedStateHandle read and check the value, and toBundle and toSavedStateHandle write it back
 * under the same key. Builder assembles an instance for outgoing use. The key string must match in
 * every method here and in DayFragmentDirections, since each side looks the argument up by that
 * name.
 */
package dordato.wordoftheday.spanish.vocab.day;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import dordato.wordoftheday.spanish.vocab.database.WordDetails;

public class DayChildFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  private DayChildFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DayChildFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint({"unchecked", "deprecation"})
  public static DayChildFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DayChildFragmentArgs __result = new DayChildFragmentArgs();
    // The class loader is set before reading so that unparcelling a WordDetails resolves the app's
    // class.
    bundle.setClassLoader(DayChildFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("wordDetails")) {
      // This type check depends only on WordDetails' declared interfaces: if it is Parcelable or
      // Serializable the value is read with the untyped get and cast, and otherwise every call
      // fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(WordDetails.class) 
          || Serializable.class.isAssignableFrom(WordDetails.class)) {
        WordDetails wordDetails = (WordDetails) bundle.get("wordDetails");
        if (wordDetails == null) {
          throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("wordDetails", wordDetails);
      } else {
        throw new UnsupportedOperationException(WordDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"wordDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint({"unchecked", "deprecation"})
  public static DayChildFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DayChildFragmentArgs __result = new DayChildFragmentArgs();
    // Unlike fromBundle there is no class loader or type check, because SavedStateHandle returns
    // the stored object; a value of another type would fail with ClassCastException at this
    // assignment.
    if (savedStateHandle.contains("wordDetails")) {
      WordDetails wordDetails = savedStateHandle.get("wordDetails");
      if (wordDetails == null) {
        throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("wordDetails", wordDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"wordDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @SuppressLint({"unchecked", "deprecation"})
  public WordDetails getWordDetails() {
    return (WordDetails) arguments.get("wordDetails");
  }

  @SuppressWarnings({"unchecked", "Cast"})
  @NonNull
  @SuppressLint({"unchecked", "deprecation"})
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("wordDetails")) {
      WordDetails wordDetails = (WordDetails) arguments.get("wordDetails");
      // With the non-null rule above, the choice here rests on the type alone: Parcelable goes to
      // putParcelable, Serializable otherwise, and neither throws.
      if (Parcelable.class.isAssignableFrom(WordDetails.class) || wordDetails == null) {
        __result.putParcelable("wordDetails", (Parcelable) Parcelable.class.cast(wordDetails));
      } else if (Serializable.class.isAssignableFrom(WordDetails.class)) {
        __result.putSerializable("wordDetails", (Serializable) Serializable.class.cast(wordDetails));
      } else {
        throw new UnsupportedOperationException(WordDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "Cast"})
  @NonNull
  @SuppressLint({"unchecked", "deprecation"})
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("wordDetails")) {
      WordDetails wordDetails = (WordDetails) arguments.get("wordDetails");
      // Mirrors toBundle, so a handle built here holds the value under the same key that
      // fromSavedStateHandle reads.
      if (Parcelable.class.isAssignableFrom(WordDetails.class) || wordDetails == null) {
        __result.set("wordDetails", (Parcelable) Parcelable.class.cast(wordDetails));
      } else if (Serializable.class.isAssignableFrom(WordDetails.class)) {
        __result.set("wordDetails", (Serializable) Serializable.class.cast(wordDetails));
      } else {
        throw new UnsupportedOperationException(WordDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DayChildFragmentArgs that = (DayChildFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that has it;
    // then values are compared with WordDetails.equals, and two nulls count as equal.
    if (arguments.containsKey("wordDetails") != that.arguments.containsKey("wordDetails")) {
      return false;
    }
    if (getWordDetails() != null ? !getWordDetails().equals(that.getWordDetails()) : that.getWordDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses only the WordDetails hash, just as equals compares only that value, so equal
    // instances hash alike.
    result = 31 * result + (getWordDetails() != null ? getWordDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DayChildFragmentArgs{"
        + "wordDetails=" + getWordDetails()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WordDetails wordDetails) {
      if (wordDetails == null) {
        throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wordDetails", wordDetails);
    }

    /**
     * Copies the original's map entries, so later setWordDetails calls on this Builder leave
     * original unchanged; the WordDetails object itself is shared.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull DayChildFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DayChildFragmentArgs build() {
      // The constructor copies this map, so setters called on the Builder afterwards do not alter
      // instances already built.
      DayChildFragmentArgs result = new DayChildFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setWordDetails(@NonNull WordDetails wordDetails) {
      if (wordDetails == null) {
        throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wordDetails", wordDetails);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public WordDetails getWordDetails() {
      return (WordDetails) arguments.get("wordDetails");
    }
  }
}
