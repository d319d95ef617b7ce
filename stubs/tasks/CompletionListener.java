// Stand-in for the Play services task completion listener (OnCompleteListener).
package tasks;

public interface CompletionListener {
    void onComplete(TaskResult result);
}
