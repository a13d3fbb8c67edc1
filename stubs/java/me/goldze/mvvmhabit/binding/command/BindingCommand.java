// Stand-in for MVVMHabit's BindingCommand.
package me.goldze.mvvmhabit.binding.command;

/**
 * Wraps an action for binding adapters: execute() runs the no-argument action, execute(T) the
 * consumer.
 */
public class BindingCommand<T> {
    /**
     * Unlike MVVMHabit, no canExecute check here: the given action always runs.
     */
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
