/*
 * Main push-to-talk car screen, rebuilt from the static EventChannel state whenever the host asks
 * for a template. While the channel is inactive, it shows a sign-in message. Otherwise a pane
 * shows the current target and call status, plus the nearest entry when one is set. The pane
 * carries TALK/STOP and Next buttons, and an action strip holds Prev and Channels. Its lifecycle
 * observer keeps updateListener registered with EventChannel only between start and stop.
 */
package app.audio;

import B.UpdateListener;

import B.Strings;

import android.util.Log;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarText;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import T.TextValidators;
import T.ActionValidators;
import T.ColorValidators;
import T.RowLimits;

public final class PttScreen extends Screen {
    /**
     * Added to EventChannel.listeners by ScreenLifecycleObserver on start and removed on stop.
     */
    public final UpdateListener updateListener = new UpdateListener(6, this);

    public PttScreen(CarContext carContext) {
        super(carContext);
        // Registering in the constructor means the listener is hooked up the first time the screen
        // starts.
        getLifecycle().addObserver(new ScreenLifecycleObserver(this));
    }

    @Override // androidx.car.app.Screen
    public final Template onGetTemplate() {
        // Inactive state: a message template with no actions and the app icon as its header
        // action.
        if (!EventChannel.active) {
            MessageTemplate.Builder messageBuilder = new MessageTemplate.Builder();
            messageBuilder.actions = new ArrayList<>();
            CarText message = messageBuilder.message = CarText.create("Open PTTNOW on your phone and sign in. It connects automatically.");
            CarText title = messageBuilder.title = CarText.create("PTTNOW");
            TextValidators.TITLE.validate(title);
            Action headerAction = Action.APP_ICON;
            ActionValidators headerValidators = ActionValidators.HEADER;
            Objects.requireNonNull(headerAction);
            headerValidators.validate(Collections.singletonList(headerAction));
            messageBuilder.headerAction = headerAction;
            // An empty message is refused before the template is built.
            if (message.isEmpty()) {
                throw new IllegalStateException("Message cannot be empty");
            }
            String debugMessage = "" + Log.getStackTraceString(null);
            if (!debugMessage.isEmpty()) {
                messageBuilder.debugMessage = CarText.create(debugMessage);
            }
            return new MessageTemplate(messageBuilder);
        }
        // These two flags drive both the status text and the TALK/STOP label. Any status other
        // than "transmitting" or "receiving" shows as Ready.
        boolean transmitting = EventChannel.status.equals("transmitting");
        boolean receiving = EventChannel.status.equals("receiving");
        // Only "person" targets are called Direct; any other type reads as Group.
        String targetKind = EventChannel.targetType.equals("person") ? "Direct" : "Group";
        String status;
        if (transmitting) {
            status = "TRANSMITTING - tap STOP when done";
        } else if (receiving) {
            String speaker = EventChannel.speaker;
            // A null speaker shows as "..." while receiving.
            status = "Receiving: ".concat(speaker == null ? "..." : speaker);
        } else {
            status = "Ready";
        }
        Pane.Builder paneBuilder = new Pane.Builder();
        Row.Builder targetRow = new Row.Builder();
        String targetName = EventChannel.targetName;
        // An empty target name is replaced, giving for example "Group: (none)".
        targetRow.setTitle(targetKind + ": " + String.valueOf(targetName.length() == 0 ? "(none)" : targetName));
        targetRow.addText(status);
        paneBuilder.rows.add(targetRow.build());
        String nearest = EventChannel.nearest;
        // The Nearest row is added only when EventChannel.nearest is non-null, so the pane has one
        // or two rows.
        if (nearest != null) {
            Row.Builder nearestRow = new Row.Builder();
            nearestRow.setTitle("Nearest");
            nearestRow.addText(nearest);
            paneBuilder.rows.add(nearestRow.build());
        }
        Action.Builder talkButton = new Action.Builder();
        talkButton.title = CarText.create(transmitting ? "STOP" : "TALK");
        // Index 0 makes PttActionListener send "talk". The same event serves both TALK and STOP;
        // only the label changes.
        talkButton.onClickDelegate = OnClickDelegateImpl.create(new PttActionListener(0));
        int apiLevel = getCarContext().carAppApiLevel;
        // A level of 0 means the host has not yet established the API level, so whether colours
        // are allowed can't be decided.
        if (apiLevel == 0) {
            throw new IllegalStateException("Car App API level hasn't been established yet");
        }
        // Button colours need car API level 4
        if (apiLevel >= 4) {
            CarColor color;
            // Red while transmitting, green otherwise. The colour must pass the standard colour
            // validator before it is set.
            if (transmitting) {
                color = CarColor.RED;
            } else {
                color = CarColor.GREEN;
            }
            ColorValidators colorValidators = ColorValidators.STANDARD;
            Objects.requireNonNull(color);
            colorValidators.validate(color);
            talkButton.backgroundColor = color;
            talkButton.flags |= 1;
        }
        Action action = talkButton.build();
        // TALK/STOP and Next go on the pane itself; Prev and Channels go into the action strip.
        paneBuilder.actions.add(action);
        Action.Builder nextButton = new Action.Builder();
        nextButton.title = CarText.create("Next");
        nextButton.onClickDelegate = OnClickDelegateImpl.create(new PttActionListener(1));
        paneBuilder.actions.add(nextButton.build());
        ActionStrip.Builder stripBuilder = new ActionStrip.Builder();
        Action.Builder prevButton = new Action.Builder();
        prevButton.title = CarText.create("Prev");
        prevButton.onClickDelegate = OnClickDelegateImpl.create(new PttActionListener(2));
        stripBuilder.addAction(prevButton.build());
        Action.Builder channelsButton = new Action.Builder();
        channelsButton.title = CarText.create("Channels");
        channelsButton.onClickDelegate = OnClickDelegateImpl.create(new ChannelsClickListener(this));
        stripBuilder.addAction(channelsButton.build());
        if (stripBuilder.actions.isEmpty()) {
            throw new IllegalStateException("Action strip must contain at least one action");
        }
        ActionStrip strip = new ActionStrip(stripBuilder);
        // A pane with no rows is refused; the target row is added on every path that reaches here.
        if (paneBuilder.rows.size() <= 0) {
            throw new IllegalStateException("The pane is set to loading but is not empty, or vice versa");
        }
        Pane pane = new Pane(paneBuilder);
        PaneTemplate.Builder templateBuilder = new PaneTemplate.Builder();
        templateBuilder.pane = pane;
        CarText title = templateBuilder.title = CarText.create("PTTNOW");
        TextValidators.PANE_TITLE.validate(title);
        Action headerAction = Action.APP_ICON;
        ActionValidators headerValidators = ActionValidators.HEADER;
        Objects.requireNonNull(headerAction);
        headerValidators.validate(Collections.singletonList(headerAction));
        templateBuilder.headerAction = headerAction;
        // Strip actions, pane action count and pane rows are checked against host limits before
        // the template is built. For example, the two pane actions pass only if
        // RowLimits.PANE.maxActions is at least 2.
        ActionValidators.STRIP.validate(strip.getActions());
        templateBuilder.actionStrip = strip;
        RowLimits limits = RowLimits.PANE;
        int size = pane.getActions().size();
        int maxActions = limits.maxActions;
        if (size > maxActions) {
            String error = Strings.append(maxActions, "The number of actions on the pane exceeded the supported max of ");
            throw new IllegalArgumentException(error);
        }
        limits.validate(pane.getRows());
        ActionValidators.PANE.validate(pane.getActions());
        return new PaneTemplate(templateBuilder);
    }
}
