/*
 * Turns routing commands into fragment transactions in one container and keeps a list of
 * back-stack names in step with the FragmentManager. executeBatch first flushes pending
 * transactions and rebuilds that list from the manager, then runs each command through execute.
 * execute shows a ScreenCommand by replacing the container's content. While no names are recorded,
 * the screen goes in without a back-stack entry. Once names are recorded, the top entry is popped
 * and the new screen is pushed in its place.
 */
package app.navigation;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import app.selratra.ru.selratra.R;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigator {
    public final int containerId;
    public final FragmentManager fragmentManager;
    public final FragmentFactory fragmentFactory;
    /**
     * Mirrors the names of back-stack entries: addScreen appends to it and execute removes from
     * it, so the stack must change only through this class for the two to stay in step.
     */
    public final ArrayList backStackNames;

    public FragmentNavigator(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
        this.containerId = R.id.container_content;
        this.fragmentManager = fragmentManager;
        this.fragmentFactory = fragmentFactory;
        this.backStackNames = new ArrayList();
    }

    public final void execute(routing.ActionHandler command) {
        Intrinsics.checkNotNullParameter(command, "command");
        if (command instanceof routing.ActionHandler) {
            routing.Command action = command.action;
            if (action instanceof ScreenCommand) {
                ArrayList backStackNames = this.backStackNames;
                if (!backStackNames.isEmpty()) {
                    FragmentManager fragmentManager = this.fragmentManager;
                    fragmentManager.getClass();
                    // The pop and the removal below keep the recorded names matching the real
                    // stack before the new entry is pushed.
                    fragmentManager.popBackStack();
                    backStackNames.remove(d5_2.s(backStackNames));
                    this.addScreen((ScreenCommand) action, true);
                    return;
                }
                this.addScreen((ScreenCommand) action, false);
            }
        }
    }

    public final void executeBatch(routing.ActionHandler[] commands) {
        Intrinsics.checkNotNullParameter(commands, "commands");
        FragmentManager fragmentManager = this.fragmentManager;
        // Runs queued commits so that the entry count read below includes them.
        fragmentManager.executePendingTransactions();
        ArrayList backStackNames = this.backStackNames;
        backStackNames.clear();
        int size = fragmentManager.getBackStackEntryCount();
        int index = 0;
        if (size > 0) {
            do {
                int i = index++;
                FragmentManager.BackStackEntry backStackRecord = fragmentManager.getBackStackEntryAt(i);
                String name = backStackRecord.getName();
                // Throws if a back-stack entry has no name.
                Intrinsics.checkNotNullExpressionValue(name, "fragmentManager.getBackStackEntryAt(i).name");
                backStackNames.add(name);
            } while (index < size);
        }

        routing.ActionHandler[] actionHandlers = commands;
        int length = commands.length;

        for (int commandIndex = 0; commandIndex < length; ++commandIndex) {
            routing.ActionHandler command = actionHandlers[commandIndex];

            try {
                execute(command);
            } catch (RuntimeException e) {
                Intrinsics.checkNotNullParameter(command, "command");
                // The exception is rethrown unchanged, so later commands in the array are not run.
                throw e;
            }
        }

    }

    public final void addScreen(ScreenCommand command, boolean addToBackStack) {
        String key = command.tag;
        FragmentFactory fragmentFactory = this.fragmentFactory;
        Intrinsics.checkNotNullParameter(fragmentFactory, "factory");
        Object created = command.factory.create(fragmentFactory);
        // Throws ClassCastException if the factory returns something other than a Fragment.
        Fragment fragment = (Fragment) created;
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction backstack = fragmentManager.beginTransaction();
        backstack.setReorderingAllowed(true);
        int containerId = this.containerId;
        fragmentManager.findFragmentById(containerId);
        if (containerId != 0) {
            backstack.replace(containerId, fragment, key);
            if (addToBackStack) {
                if (!backstack.isAddToBackStackAllowed()) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }

                // The tag also serves as the back-stack name, so screens from the same factory
                // class share one name.
                backstack.addToBackStack(key);
                this.backStackNames.add(key);
            }

            // commit is asynchronous; the next executeBatch flushes it before rebuilding the name
            // list.
            backstack.commit();
        } else {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
    }
}
