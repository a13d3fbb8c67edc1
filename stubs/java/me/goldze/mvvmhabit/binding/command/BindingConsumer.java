// Stand-in for MVVMHabit's BindingConsumer.
package me.goldze.mvvmhabit.binding.command;

/**
 * An action taking one value, run by a BindingCommand.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
