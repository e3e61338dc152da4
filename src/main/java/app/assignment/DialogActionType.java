package app.assignment;

public interface DialogActionType extends mvi.Callback {
}
