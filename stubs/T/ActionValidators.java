// Stand-in for the car app library's ActionsConstraints: how many actions a place takes, standard or custom.
package T;

import androidx.car.app.model.Action;

import java.util.List;

public final class ActionValidators {
    public static final ActionValidators HEADER = new ActionValidators(1, true);
    public static final ActionValidators STRIP = new ActionValidators(2, false);
    public static final ActionValidators PANE = new ActionValidators(2, false);
    private final int maxActions;
    private final boolean standard;

    private ActionValidators(int maxActions, boolean standard) {
        this.maxActions = maxActions;
        this.standard = standard;
    }

    public void validate(List<Action> actions) {
        if (actions.size() > maxActions) {
            throw new IllegalArgumentException("Action list exceeded max number of " + maxActions + " actions");
        }
        for (Action action : actions) {
            // Matches the APP_ICON and BACK constants by identity, whereas the library checks each
            // action's type.
            if ((action == Action.APP_ICON || action == Action.BACK) != standard) {
                throw new IllegalArgumentException("Action type not allowed here: " + action.title);
            }
        }
    }
}
