// Stand-in for the Android Auto host: starts the app's car app service and shows its top screen's template as text.
package carhost;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.car.app.CarAppService;
import androidx.car.app.CarContext;
import androidx.car.app.IAppHost;
import androidx.car.app.ScreenManager;
import androidx.car.app.Session;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

import java.util.ArrayList;
import java.util.List;

public final class CarHost implements IAppHost {
    // The car API level the next started host reports.
    public static int apiLevel = 7;
    // How many list rows this host shows; content limits need car API level 2.
    public int listLimit = 100;
    private int level;
    private ScreenManager screens;
    private Template template;

    public static CarHost start(Context context) {
        Intent intent = new Intent("androidx.car.app.CarAppService").setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            throw new IllegalStateException("No car app service in the manifest");
        }
        Session session;
        try {
            // Makes the service by reflection with its no-argument constructor and calls
            // onCreateSession directly, skipping the binding and service lifecycle that a real
            // host goes through.
            session = ((CarAppService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance()).onCreateSession();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        CarHost host = new CarHost();
        host.level = apiLevel;
        session.carContext = new CarContext(host, apiLevel);
        host.screens = session.carContext.getCarService(ScreenManager.class);
        host.screens.push(session.onCreateScreen(intent));
        host.invalidate();
        return host;
    }

    @Override
    public void invalidate() {
        // Reads the template at once on each invalidate, where a real host only asks for it later
        // on its own schedule.
        template = screens.getTop().onGetTemplate();
    }

    @Override
    public int getContentLimit() {
        if (level < 2) {
            throw new IllegalStateException("No content limits below car API level 2");
        }
        return listLimit;
    }

    public String show() {
        StringBuilder out = new StringBuilder();
        scan(out, null);
        return out.toString();
    }

    public void click(String title) {
        Object hit = scan(new StringBuilder(), title);
        // BACK pops the top screen directly, so a back callback the app registered is not asked,
        // as it would be on a real host's back press.
        if (hit == Action.BACK) {
            screens.pop();
        } else if (hit instanceof Action action) {
            action.onClickDelegate.sendClick();
        } else if (hit instanceof Row row) {
            row.onClickDelegate.sendClick();
        } else {
            throw new IllegalArgumentException("Nothing to click titled " + title);
        }
        invalidate();
    }

    // Writes the template's lines to out; answers the clickable action or row titled want.
    private Object scan(StringBuilder out, String want) {
        List<Object> items = new ArrayList<>();
        CarText title;
        if (template instanceof PaneTemplate pane) {
            title = pane.title;
            items.addAll(pane.pane.getRows());
            items.addAll(pane.pane.getActions());
            items.addAll(pane.actionStrip.getActions());
            items.add(pane.headerAction);
        } else if (template instanceof ListTemplate list) {
            title = list.title;
            items.addAll(list.singleList.getItems());
            items.add(list.headerAction);
        } else {
            MessageTemplate message = (MessageTemplate) template;
            title = message.title;
            items.add(message.message);
            items.add(message.debugMessage);
            items.addAll(message.actions);
            items.add(message.headerAction);
        }
        out.append(title).append('\n');
        Object hit = null;
        for (Object item : items) {
            if (item instanceof Row row) {
                out.append(row.title).append('\n');
                row.texts.forEach(text -> out.append(text).append('\n'));
                hit = row.title.toString().equals(want) && row.onClickDelegate != null ? row : hit;
            } else if (item instanceof Action action && action.title != null) {
                out.append(action.title).append(action.color == null ? "" : " (" + action.color.name + ")").append('\n');
                hit = action.title.toString().equals(want) && (action.onClickDelegate != null || action == Action.BACK) ? action : hit;
            } else if (item instanceof CarText text) {
                out.append(text).append('\n');
            }
        }
        return hit;
    }
}
