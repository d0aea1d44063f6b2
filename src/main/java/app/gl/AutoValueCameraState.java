/*
 * Immutable camera state value holding an int type and an optional error, with equality and
 * hashing by value, so any CameraState with a matching type and error compares equal.
 */
package app.gl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera2.AdFormatMapper;
import text.TextBuilder;

public final class AutoValueCameraState extends CameraState {
    public final int type;

    public final CameraState.StateError error;

    /**
     * A type of 0 is rejected with NullPointerException, so 0 serves as the absent value; the
     * error may be null.
     */
    public AutoValueCameraState(int type, @Nullable CameraState.StateError error) {
        if (type == 0) {
            throw new NullPointerException("Null type");
        } else {
            this.type = type;
            this.error = error;
        }
    }

    @Override
    @Nullable
    public final CameraState.StateError getError() {
        return this.error;
    }

    @Override
    @NonNull
    public final int getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CameraState)) {
            return false;
        } else {
            CameraState state = (CameraState) other;
            // Types are compared through AdFormatMapper.isSame; the errors then match when both
            // are null or when equals holds.
            if (AdFormatMapper.isSame(this.type, state.getType())) {
                CameraState.StateError ownError = this.error;
                CameraState.StateError otherError = state.getError();
                if (ownError == null) {
                    if (otherError == null) {
                        return true;
                    }
                } else if (ownError.equals(otherError)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int typeHash = AdFormatMapper.hashOf(this.type);
        CameraState.StateError stateError = this.error;
        int errorHash;
        if (stateError == null) {
            errorHash = 0;
        } else {
            errorHash = stateError.hashCode();
        }

        // Multiplication binds tighter than XOR, so this is ((typeHash ^ 1000003) * 1000003) ^
        // errorHash, with int overflow wrapping; a null error contributes 0 and leaves just the
        // mixed type hash.
        return (typeHash ^ 1000003) * 1000003 ^ errorHash;
    }

    @Override
    public final String toString() {
        // Produces text such as CameraState{type=<name>, error=null}: the type is shown through
        // CameraStateTypes.name and a null error is appended as null.
        StringBuilder sb = TextBuilder.create("CameraState{type=");
        sb.append(CameraStateTypes.name(type));
        sb.append(", error=");
        sb.append(error);
        sb.append("}");
        return sb.toString();
    }
}
