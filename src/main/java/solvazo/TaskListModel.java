/*
 * Table model over a TaskQueue: row 0 is the current task and rows 1 to n are the queued tasks, in
 * queue order. The row count is 0 while the queue is inactive. Column 0 yields the task itself and
 * column 1 a fixed string.
 */
package solvazo;

import javax.swing.table.AbstractTableModel;

import unnamed.BackgroundTask;
import unnamed.TaskQueue;

public class TaskListModel extends AbstractTableModel
{
   private TaskQueue data;

   @Override
   public Object getValueAt(int rowIndex, int columnIndex)
   {
      BackgroundTask bt = null;
      // Row 0 yields null when there is no current task, which gives empty cells.
      if (rowIndex == 0)
         bt = data.getCurrentTask();
      else
         if ((data.getQueuedTasks() != null) && (rowIndex <= data.getQueuedTasks().length))
            bt = (BackgroundTask)data.getQueuedTasks()[(rowIndex - 1)];
      if (bt != null)
      {
         switch (columnIndex)
         {
            case 0:
               return bt;
            case 1:
               return de.schlichtherle.xml.COn.j("");
         }
      }
      return null;
   }      
   
   public void removeTask(BackgroundTask bt)
   {
     // Removes from queuedTasks directly and fires no table event.
     data.queuedTasks.remove(bt);
   }
   
   public TaskListModel(TaskQueue data)
   {
      this.data = data;
   }

   @Override
   public int getColumnCount()
   {
      return 2;
   }

   @Override
   public int getRowCount()
   {
      // For example, an active queue with 4 queued tasks gives 5 rows.
      return (data.isActive()) ? ((data.getQueuedTasks() != null) ? data.getQueuedTasks().length + 1 : 1) : 0;
   }
}
