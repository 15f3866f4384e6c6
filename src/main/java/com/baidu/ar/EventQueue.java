/*
 * Singly linked FIFO of posted events; poll takes the head under the queue's lock and resets tail
 * once the list empties.
 */
package com.baidu.ar;

final class EventQueue
{
  private PostedEvent head;
  private PostedEvent tail;
  
  public EventQueue() {}
  
  public synchronized PostedEvent poll()
  {
    PostedEvent first = this.head;
    if (first != null)
    {
      this.head = first.next;
      if (this.head == null) {
        this.tail = null;
      }
    }
    return first;
  }
}
