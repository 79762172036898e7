/*
 * Immutable value holding one checked flag for a toggle row, with equality, hash and text based
 * only on that flag; hashCode is 1 when checked and 0 when not.
 */
package app.ui.epoxy;

public final class ToggleOption {
    public final boolean isChecked;

    public ToggleOption(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ToggleOption) && this.isChecked == ((ToggleOption) other).isChecked);
    }

    @Override
    public String toString() {
        return "ToggleOption(isChecked=" + this.isChecked + ")";
    }

    @Override
    public int hashCode() {
        boolean isChecked = this.isChecked;
        return isChecked ? 1 : 0;
    }
}
