//one box of the 3x3 grid
public class kutu {

    public int x;
    public int y;
    public int w;
    public int h;

    public boolean aktif; //the box that is up
    public boolean gorunur; //still on the grid
    public boolean grabbed; //hit

    public kutu(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
