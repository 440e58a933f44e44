/*
 * Stand-in for butterfork's ButterFork (see Bind): binds a dialog's @Bind fields to the views of its content and wires
 * its @OnClick methods as click listeners, looking the ids up by resource name. Only bind(Dialog) is called here.
 */
package butterfork;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ButterFork {
    private ButterFork() {
    }

    public static void bind(final Dialog target) {
        Context context = target.getContext();
        for (Class<?> type = target.getClass(); type != null && type != Dialog.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Bind bind = field.getAnnotation(Bind.class);
                if (bind == null) {
                    continue;
                }
                View view = findView(target, context, bind.value());
                field.setAccessible(true);
                try {
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Unable to bind view '" + bind.value() + "'", e);
                }
            }
            for (final Method method : type.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (String name : onClick.value()) {
                    findView(target, context, name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (method.getParameterTypes().length == 1) {
                                    method.invoke(target, v);
                                } else {
                                    method.invoke(target);
                                }
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            } catch (InvocationTargetException e) {
                                throw new IllegalStateException(e.getCause());
                            }
                        }
                    });
                }
            }
        }
    }

    private static View findView(Dialog target, Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        View view = id == 0 ? null : target.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + name + "' was not found");
        }
        return view;
    }
}
