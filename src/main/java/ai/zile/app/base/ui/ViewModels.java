package ai.zile.app.base.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/** Creates a screen's view model from the type argument its class gives the base class. */
final class ViewModels {
    private ViewModels() {
    }

    /** null when the type argument is not a concrete class (it stays a type variable, or is abstract). */
    @SuppressWarnings("unchecked")
    static <VM extends ViewModel> VM create(ViewModelStoreOwner owner, Application application, Class<?> screen,
            Class<?> base) {
        Class<?> type = typeArgument(screen, base);
        if (type == null || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        return (VM) new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get((Class<? extends ViewModel>) type);
    }

    /** The first type argument of base, followed down from screen through its superclasses. */
    private static Class<?> typeArgument(Class<?> screen, Class<?> base) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = screen; c != base && c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                ParameterizedType superType = (ParameterizedType) c.getGenericSuperclass();
                TypeVariable<?>[] variables = ((Class<?>) superType.getRawType()).getTypeParameters();
                Type[] arguments = superType.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    bound.put(variables[i], bound.containsKey(argument) ? bound.get(argument) : argument);
                }
            }
        }
        Type type = bound.get(base.getTypeParameters()[0]);
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : null;
    }
}
