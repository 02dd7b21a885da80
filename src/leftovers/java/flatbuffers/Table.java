/*
 * Holds a view of one table inside a byte buffer. __reset points it at a table position, finds the
 * vtable from the distance stored there and caches the vtable's length. __offset then reads a
 * field entry from that vtable. The constructor first creates the shared service instance if none
 * exists.
 */
package flatbuffers;

import java.nio.ByteBuffer;

import shared.SharedService;

public class Table {
    public ByteBuffer buffer;
    public int offset;
    public int vtable;
    public int vtableLength;

    public Table() {
        // creates the shared instance on first use
        if (SharedService.instance == null) {
            SharedService.instance = new SharedService();
        }
    }

    public int __offset(int objectOffset) {
        // An index at or past the cached length returns 0 without reading the buffer.
        if (objectOffset < this.vtableLength) {
            return this.buffer.getShort(this.vtable + objectOffset);
        }
        return 0;
    }

    public void __reset(int reuse, ByteBuffer bb) {
        this.buffer = bb;
        if (bb != null) {
            this.offset = reuse;
            int vtableDistance = bb.getInt(reuse);
            int start = this.offset;
            // The stored int is subtracted, so a table at 100 holding 12 has its vtable at 88.
            this.vtable = start - vtableDistance;
            this.vtableLength = this.buffer.getShort(this.vtable);
            return;
        }
        this.offset = 0;
        this.vtable = 0;
        this.vtableLength = 0;
    }
}
