package unnamed;

import java.awt.Point;

public interface Bounds {

    int clamp(int x, int a, int i);

    int distance(int p1, int p2);

    int getMinX();

    int toIndex(int x);

    int toOffset(int index);

    int wrap(int x,int a,int b);

    int getWidth();

    void normalize();

    int getWidthAt(int index);

    Point clampPoint(Point p);

    int getHeight();

    int getHeightAt(int z);

    int getCount();

    int getCountAt(int index);

    Point translate(Point location);

    int getLimit(int index);

    int limitOf(int x);
    
    int limitAt(int i,int x);

    int getMax();

    int getMin();
    
	int rangeOf(int x,int y);

	int getSize();

	int sizeOf(int x);

	void setBounds(int a, int b);

	int overlap(int a,int b);

	QuadNode nodeAt(int column, int row);

}
