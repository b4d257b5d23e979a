package unnamed;

public interface ByteSource extends BufferSourceBase {

}
